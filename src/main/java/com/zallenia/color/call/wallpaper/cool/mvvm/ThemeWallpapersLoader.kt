/*
 * Launches a coroutine that collects getAnimations results for a page and optional type, routing
 * each result or upstream failure to its handler.
 */
package com.zallenia.color.call.wallpaper.cool.mvvm

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

fun CallThemeViewModel.loadThemeWallpapers(page: String, type: String?) = viewModelScope.launch {
    // type is passed to getAnimations unchanged, null included, and the upstream work runs on IO.
    getAnimations(themeRepository, page, type)
        .flowOn(Dispatchers.IO)
        .catch {
            // Only upstream failures are caught here, and collection stops after one.
            onThemeWallpapersError(e = it)
        }
        .collect { result ->
            onThemeWallpapersSuccess(result = result)
        } }
