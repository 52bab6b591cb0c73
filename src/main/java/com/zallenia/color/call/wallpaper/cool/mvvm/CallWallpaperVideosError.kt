/*
 * Stores an error result wrapping the throwable into wallpaperVideosFlow.
 */
package com.zallenia.color.call.wallpaper.cool.mvvm

fun CallThemeViewModel.onWallpaperVideosError(e: Throwable) {
    wallpaperVideosFlow.value = WallpaperErrorResult(msg = e)
}
