/*
 * Launches a coroutine that collects getWallpaperImages results for a page from themeRepository
 * and forwards each result or upstream failure to its handler.
 */
package com.zallenia.color.call.wallpaper.cool.mvvm

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

fun CallThemeViewModel.loadCallWallpaperImages(page: String) = viewModelScope.launch {
    // Each call launches a new coroutine and does not cancel an earlier one, so two loads can
    // collect at once.
    getWallpaperImages(themeRepository, page)
        .flowOn(Dispatchers.IO)
        .catch {
            // Only failures from getWallpaperImages reach here, and collection stops afterwards.
            onWallpaperImagesError(e = it)
        }
        .collect { result ->
            onWallpaperImagesSuccess(result = result)
        } }
