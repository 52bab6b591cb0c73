/*
 * Stores an error result wrapping the throwable into wallpaperImagesFlow.
 */
package com.zallenia.color.call.wallpaper.cool.mvvm

fun CallThemeViewModel.onWallpaperImagesError(e: Throwable) {
    wallpaperImagesFlow.value = WallpaperErrorResult(msg = e)
}
