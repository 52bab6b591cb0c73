/*
 * Response wrapper that Gson fills with a status string and a paged Data payload.
 */
package com.zallenia.color.call.wallpaper.cool.models

import com.google.gson.annotations.SerializedName

data class ThemeMainModel(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("data")
    val data: Data = Data()
)
