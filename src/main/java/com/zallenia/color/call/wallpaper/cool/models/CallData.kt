/*
 * Holds a paged payload of call-button styles. Gson fills the page metadata, and the items under
 * the CallColorFeture key, into callColorFeture.
 */
package com.zallenia.color.call.wallpaper.cool.models

import com.google.gson.annotations.SerializedName

/**
 * callAction, endCallButton and pulseRing carry no SerializedName, so Gson matches them by
 * property name. They remain null when those keys are missing.
 */
data class CallData(
    @SerializedName("total")
    val total: Int? = null,
    @SerializedName("perPage")
    val perPage: Int? = null,
    @SerializedName("currentPage")
    val currentPage: Int? = null,
    @SerializedName("lastPage")
    val lastPage: Int? = null,
    @SerializedName("from")
    val from: Int? = null,
    @SerializedName("nextPageUrl")
    val nextPageUrl: String? = null,
    @SerializedName("previousPageUrl")
    val previousPageUrl: String? = null,
    @SerializedName("to")
    val to: Int? = null,
    @SerializedName("CallColorFeture")
    var  callColorFeture: ArrayList<CallColorFetureAction> = ArrayList(),
    val callAction: List<CallActionButtonData>? = null,
    val endCallButton: List<CallActionButtonData>? = null,
    val pulseRing: List<CallActionButtonData>? = null
)
