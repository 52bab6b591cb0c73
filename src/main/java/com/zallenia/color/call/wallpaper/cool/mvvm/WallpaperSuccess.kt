/*
 * Hands each loader result to a new WallpaperFlowCollector built for this view model, with a fixed
 * number from 0 to 4 choosing its branch. The collector is dropped after the single emit.
 */
package com.zallenia.color.call.wallpaper.cool.mvvm

import com.zallenia.color.call.wallpaper.cool.models.CallActionMainModel
import com.zallenia.color.call.wallpaper.cool.models.ThemeMainModel
import com.zallenia.color.call.wallpaper.cool.models.WallpapersMainData

/**
 * Success handlers of the loaders; WallpaperFlowCollector's branch picks the flow and its state.
 */
suspend fun CallThemeViewModel.onCallActionButtonsSuccess(result: CallActionMainModel) =
    WallpaperFlowCollector(this, 0).emit(result)

/**
 * Each number here must stay in step with the collector's branches; reusing one would send gif
 * data into another result's handling.
 */
suspend fun CallThemeViewModel.onWallpaperGifSuccess(result: WallpapersMainData) =
    WallpaperFlowCollector(this, 1).emit(result)

suspend fun CallThemeViewModel.onWallpaperImagesSuccess(result: WallpapersMainData) =
    WallpaperFlowCollector(this, 2).emit(result)

suspend fun CallThemeViewModel.onWallpaperVideosSuccess(result: WallpapersMainData) =
    WallpaperFlowCollector(this, 3).emit(result)

suspend fun CallThemeViewModel.onThemeWallpapersSuccess(result: ThemeMainModel) =
    WallpaperFlowCollector(this, 4).emit(result)
