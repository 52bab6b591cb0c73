/*
 * Repository extension that passes page and the optional type to api.fetchWallpapers, then emits
 * the single result into the collector, suspending until the collector accepts it.
 */
package com.zallenia.color.call.wallpaper.cool.mvvm

import com.zallenia.color.call.wallpaper.cool.models.ThemeMainModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun WallpaperRepository.collectAnimations(
    page: String,
    type: String?,
    emit: FlowCollector<ThemeMainModel>
) { emit.emit(api.fetchWallpapers(page, type)) }
