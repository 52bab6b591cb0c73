/*
 * One wallpaper entry read from JSON: an id and a path, each null when absent.
 */
package com.zallenia.color.call.wallpaper.cool.models

import com.google.gson.annotations.SerializedName

data class WallpapersData(@SerializedName("id")
                      val id: Int?=null,
                      @SerializedName("path")
                      val path: String?=null)
