/*
 * Holds the paged payload that ThemeMainModel wraps: page metadata plus the wallpapers list, keyed
 * as the annotations name them.
 */
package com.zallenia.color.call.wallpaper.cool.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can use.
 */
data class Data(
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
    @SerializedName("wallpapers")
    var wallpapers: ArrayList<ThemeWallpapers> = ArrayList()
)
