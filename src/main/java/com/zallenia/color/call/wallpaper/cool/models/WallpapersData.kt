package com.zallenia.color.call.wallpaper.cool.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields may be null, so callers must handle an entry without a path.
 */
data class WallpapersData(@c_2("id")
                      val id: Int?=null,
                      @c_2("path")
                      val path: String?=null)
