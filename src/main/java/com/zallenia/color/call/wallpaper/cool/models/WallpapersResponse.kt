/*
 * Plain result holder without Gson annotations; it defaults to isSuccessful false and an empty
 * page.
 */
package com.zallenia.color.call.wallpaper.cool.models

data class WallpapersResponse(val isSuccessful: Boolean = false, val wallpapers: Wallpapers = Wallpapers())
