/*
 * Top-level JSON envelope pairing a status string with the page under "data", which defaults to an
 * empty Wallpapers.
 */
package com.zallenia.color.call.wallpaper.cool.models

import com.google.gson.annotations.SerializedName

data class WallpapersMainData(@SerializedName("status")
                              val status: String?=null,
                              @SerializedName("data")
                              val data: Wallpapers = Wallpapers()
)
