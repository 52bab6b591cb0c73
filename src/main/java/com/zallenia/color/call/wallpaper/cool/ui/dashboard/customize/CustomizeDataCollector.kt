/*
 * Collects flow emissions for the customize screen and routes each one into the fragment, with the
 * type given at construction deciding how the untyped value is cast and which adapter receives it.
 * Type 0 expects ThemeState call-action results: it updates the paging fields, stops the shimmer
 * and posts a CallDataRunnable to the UI thread. Types 1, 2 and any other value each expect a
 * CallState and feed at most three wallpapers to the images, video or gif adapter. The casts are
 * unchecked and throw ClassCastException, so each collector must be attached to a flow whose
 * values match its type.
 */
package com.zallenia.color.call.wallpaper.cool.ui.dashboard.customize

import com.zallenia.color.call.wallpaper.cool.mvvm.CallActionErrorResult
import com.zallenia.color.call.wallpaper.cool.mvvm.CallActionSuccessResult
import com.zallenia.color.call.wallpaper.cool.mvvm.CallErrorState
import com.zallenia.color.call.wallpaper.cool.mvvm.CallState
import com.zallenia.color.call.wallpaper.cool.mvvm.CallSuccessState
import com.zallenia.color.call.wallpaper.cool.mvvm.ThemeState
import com.zallenia.color.call.wallpaper.cool.mvvm.WallpaperErrorResult
import com.zallenia.color.call.wallpaper.cool.mvvm.WallpapersMainDataState
import kotlinx.coroutines.flow.FlowCollector
import runnables.CallDataRunnable

class CustomizeDataCollector(private val fragment: CustomizeFragment, private val type: Int) : FlowCollector<Any> {

    override suspend fun emit(result: Any) {
        when (type) {
            0 -> {
                when (val callResult = result as ThemeState) {
                    is CallActionSuccessResult -> {
                        // The loading flag is cleared on success and on error results; any other
                        // ThemeState leaves it unchanged.
                        fragment.isLoadingCallActions = false
                        val data = callResult.data.data
                        // When the payload's data is null, the page fields, the shimmer and the
                        // list are all left untouched.
                        if (data != null) {
                            // Missing page numbers fall back to 1. For example, currentPage null
                            // and lastPage 5 give callActionPage 1 and callActionPageLimit 5.
                            fragment.callActionPage = data.currentPage ?: 1
                            fragment.callActionPageLimit = data.lastPage ?: 1
                            fragment.binding.shimmerView.stopShimmer()
                            // Because activity is read with a safe call, the runnable is skipped
                            // entirely when the fragment has no activity.
                            fragment.activity?.runOnUiThread (CallDataRunnable(2, fragment, data))
                        }
                    }
                    is CallActionErrorResult -> {
                        fragment.isLoadingCallActions = false
                    }
                    else -> {}
                }
            }
            1 -> {
                fragment.updateAdapters(result as CallState)

            }
            2 -> {
                fragment.updateAdapters(result as CallState)
            }
            else -> {
                fragment.updateAdapters(result as CallState)
            }
        }
    }

    /**
     * Extension on the fragment so its adapters can be reached unqualified; it switches on type
     * again, so emit and this method must agree on the mapping: 1 to images, 2 to video, anything
     * else to gif.
     */
    private fun CustomizeFragment.updateAdapters(
        callResult: CallState,
    ) {
        when(type){
            1 -> {
                if (callResult is WallpapersMainDataState) {
                    callResult.mainData.data?.let {
                        // Lists longer than three are cut to their first three items, so ten
                        // wallpapers submit three; shorter lists are submitted as they are.
                        if (it.wallpapers.size > 3) {
                            imagesAdapter.submitList(it.wallpapers.take(3).toList())
                        } else {
                            imagesAdapter.submitList(it.wallpapers)
                        }
                    }
                } else if (callResult is WallpaperErrorResult || callResult is CallErrorState) {
                } else if (callResult is CallSuccessState) {
                }
            }
            2 -> {
                if (callResult is WallpapersMainDataState) {
                    callResult.mainData.data?.let {
                        if (it.wallpapers.size > 3) {
                            videoAdapter.submitList(it.wallpapers.take(3).toList())
                        } else {
                            videoAdapter.submitList(it.wallpapers.toList())
                        }
                    }
                } else if (callResult is WallpaperErrorResult || callResult is CallErrorState) {
                } else if (callResult is CallSuccessState) {
                }
            }
            else -> {
                if (callResult is WallpapersMainDataState) {
                    callResult.mainData.data?.let {
                        if (it.wallpapers.size > 3) {
                            gifAdapter.submitList(it.wallpapers.take(3).toList())
                        } else {
                            gifAdapter.submitList(it.wallpapers)
                        }
                    }
                } else if (callResult is WallpaperErrorResult || callResult is CallErrorState) {
                } else if (callResult is CallSuccessState) {
                }
            }
        }
    }
}
