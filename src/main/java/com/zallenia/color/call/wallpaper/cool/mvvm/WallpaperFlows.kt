/*
 * Wraps each repository fetch in a cold flow whose block hands its own collector to the matching
 * repository collect function. Nothing runs until collection, and every collection runs the block
 * again. The three suspend extensions at the end skip flows and return the API result directly.
 */
package com.zallenia.color.call.wallpaper.cool.mvvm

import com.zallenia.color.call.wallpaper.cool.models.CallActionMainModel
import com.zallenia.color.call.wallpaper.cool.models.ThemeMainModel
import com.zallenia.color.call.wallpaper.cool.models.WallpapersMainData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flows over the repository: each collection runs one fetch through the Collect*.kt bodies.
 */
fun callAction(page: String, repo: WallpaperRepository): Flow<CallActionMainModel> =
    flow { repo.collectCallAction(page, this) }

fun getWallpaperGif(repo: WallpaperRepository, page: String): Flow<WallpapersMainData> =
    flow { repo.collectWallpaperGif(page, this) }

fun getWallpaperImages(repo: WallpaperRepository, page: String): Flow<WallpapersMainData> =
    flow { repo.collectWallpaperImages(page, this) }

fun getWallpaperVideos(repo: WallpaperRepository, page: String): Flow<WallpapersMainData> =
    flow { repo.collectWallpaperVideos(page, this) }

/**
 * type may be null and is passed through unchanged to the repository.
 */
fun getAnimations(repo: WallpaperRepository, page: String, type: String?): Flow<ThemeMainModel> =
    flow { repo.collectAnimations(page, type, this) }

suspend fun WallpaperRepository.getCallActionButton(page: String) = api.fetchCallFeatures(page)

suspend fun WallpaperRepository.getCallWallpaper(page: String) = api.fetchCustomImages(page)

/**
 * Takes type before page but calls the API with page first; both are strings, so a swapped call
 * site would still compile.
 */
suspend fun WallpaperRepository.getThemeWallpaper(type: String?, page: String) = api.fetchWallpapers(page, type)
