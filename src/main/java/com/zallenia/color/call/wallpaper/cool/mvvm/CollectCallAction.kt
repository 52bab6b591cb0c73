/*
 * Repository extension that fetches one call-feature page from api and emits it once into the
 * collector; any exception from the fetch propagates to the caller.
 */
package com.zallenia.color.call.wallpaper.cool.mvvm

import com.zallenia.color.call.wallpaper.cool.models.CallActionMainModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun WallpaperRepository.collectCallAction(
    page: String,
    emit: FlowCollector<CallActionMainModel>
) {
    // Prints the requested page to standard output before the request is made.
    println("HomeFragment55   123  getvalue repo $page")
    emit.emit(api.fetchCallFeatures(page))
}
