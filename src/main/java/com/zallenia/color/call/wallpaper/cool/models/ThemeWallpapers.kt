/*
 * Holds one wallpaper theme: an id, a thumbnail, connect, disconnect and background strings, a
 * type, and integer feature and premium flags. Parcelize lets it pass through Intents and Bundles.
 */
package com.zallenia.color.call.wallpaper.cool.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * viewType and adFlag have no SerializedName, so Gson matches them by property name. They default
 * to 0 and false.
 */
@Parcelize
data class ThemeWallpapers(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("thumb")
    val thumb: String? = null,
    @SerializedName("connect")
    val connect: String? = null,
    @SerializedName("disconnect")
    val disconnect: String? = null,
    @SerializedName("background")
    val background: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("is_feature")
    val isFeature: Int? = null,
    @SerializedName("is_premium")
    val isPremium: Int? = null,
    val viewType: Int = 0,
    val adFlag: Boolean = false,
) : Parcelable
