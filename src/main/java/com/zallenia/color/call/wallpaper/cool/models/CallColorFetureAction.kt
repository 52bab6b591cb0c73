/*
 * Holds one call-button entry: start and end button strings, integer feature and premium flags,
 * and an id. Absent keys leave fields null.
 */
package com.zallenia.color.call.wallpaper.cool.models

import com.google.gson.annotations.SerializedName

data class CallColorFetureAction(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("start_call_btn")
    val startCallBtn: String? = null,
    @SerializedName("end_call_btn")
    val endCallBtn: String? = null,
    @SerializedName("is_feature")
    val isFeature: Int? = null,
    @SerializedName("is_premium")
    val isPremium: Int? = null
)
