package com.zallenia.color.call.wallpaper.cool.mvvm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * The fetch runs on IO, while the success and error handlers run in the caller's context.
 */
suspend inline fun CallThemeViewModel.loadCallWallpaperGifs(page: String) =
    getWallpaperGif(themeApi, page)
        .flowOn(Dispatchers.IO)
        .catch {
            onWallpaperGifError(e = it)
        }
        .collect { result ->
            onWallpaperGifSuccess(result = result)
        }
