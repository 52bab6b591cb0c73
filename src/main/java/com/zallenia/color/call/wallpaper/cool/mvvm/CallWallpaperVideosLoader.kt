package com.zallenia.color.call.wallpaper.cool.mvvm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * The fetch runs on IO, while the success and error handlers run in the caller's context.
 */
suspend inline fun CallThemeViewModel.loadCallWallpaperVideos(page: String) =
    getWallpaperVideos(themeApi, page)
        .flowOn(Dispatchers.IO)
        .catch {
            onWallpaperVideosError(e = it)
        }
        .collect { result ->
            onWallpaperVideosSuccess(result = result)
        }
