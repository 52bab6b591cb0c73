package com.zallenia.color.call.wallpaper.cool.mvvm

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * The fetch runs on IO, while the success and error handlers run in viewModelScope (main).
 */
fun CallThemeViewModel.loadCallWallpaperVideos(page: String) = viewModelScope.launch {
    getWallpaperVideos(themeRepository, page)
        .flowOn(Dispatchers.IO)
        .catch {
            onWallpaperVideosError(e = it)
        }
        .collect { result ->
            onWallpaperVideosSuccess(result = result)
        } }
