package com.zallenia.color.call.wallpaper.cool.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * data is never null and defaults to an empty Wallpapers, so a missing payload still gives an
 * empty list.
 */
data class WallpapersMainData(@c_2("status")
                              val status: String?=null,
                              @c_2("data")
                              val data: Wallpapers = Wallpapers()
)
