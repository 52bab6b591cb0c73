/*
 * Repository extension that fetches one page of custom images from api and emits that single
 * result into the collector.
 */
package com.zallenia.color.call.wallpaper.cool.mvvm

import com.zallenia.color.call.wallpaper.cool.models.WallpapersMainData
import kotlinx.coroutines.flow.FlowCollector

suspend fun WallpaperRepository.collectWallpaperImages(
    page: String,
    emit: FlowCollector<WallpapersMainData>
) { emit.emit(api.fetchCustomImages(page)) }
