package com.zallenia.color.call.wallpaper.cool.mvvm

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * The fetch runs on IO, while the success and error handlers run in viewModelScope (main).
 */
fun CallThemeViewModel.loadCallWallpaperGifs(page: String) = viewModelScope.launch {
    getWallpaperGif(themeRepository, page)
        .flowOn(Dispatchers.IO)
        .catch {
            onWallpaperGifError(e = it)
        }
        .collect { result ->
            onWallpaperGifSuccess(result = result)
        } }
