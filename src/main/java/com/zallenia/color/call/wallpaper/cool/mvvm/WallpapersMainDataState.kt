/*
 * Wraps WallpapersMainData as a CallState so the view model's wallpaper flows can emit it.
 */
package com.zallenia.color.call.wallpaper.cool.mvvm

import com.zallenia.color.call.wallpaper.cool.models.WallpapersMainData

class WallpapersMainDataState(@JvmField val mainData: WallpapersMainData) : CallState() {

}
