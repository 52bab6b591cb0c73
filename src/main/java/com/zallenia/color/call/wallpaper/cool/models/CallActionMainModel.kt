/*
 * Top-level wrapper that Gson fills with a status string and a CallData payload.
 */
package com.zallenia.color.call.wallpaper.cool.models

import com.google.gson.annotations.SerializedName

data class CallActionMainModel(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("data")
    val data: CallData = CallData(),
)
