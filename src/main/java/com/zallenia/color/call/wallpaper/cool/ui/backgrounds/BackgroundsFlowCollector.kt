/*
 * Applies paged wallpaper responses to one of the background fragment's three lists, chosen by
 * type: 0 feeds images, 1 feeds videos and any other value feeds gifs. Each data page sets the
 * fragment's current and last page numbers, appends the wallpapers and refreshes the matching
 * adapter. Data and error states both clear isLoadingPage and hide the loader, which lets
 * BackgroundsScrollListener request the next page.
 */
package com.zallenia.color.call.wallpaper.cool.ui.backgrounds

import com.zallenia.color.call.wallpaper.cool.mvvm.CallErrorState
import com.zallenia.color.call.wallpaper.cool.mvvm.CallState
import com.zallenia.color.call.wallpaper.cool.mvvm.CallSuccessState
import com.zallenia.color.call.wallpaper.cool.mvvm.WallpaperErrorResult
import com.zallenia.color.call.wallpaper.cool.mvvm.WallpapersMainDataState
import kotlinx.coroutines.flow.FlowCollector

class BackgroundsFlowCollector(
    val fragment: BackgroundsFragment,
    val type: Int
) : FlowCollector<CallState> {

    override suspend fun emit(value: CallState) {
        when (type) {
            0 -> {
                handleState1(value)
            }

            1 -> {
                handleState2(value)
            }

            else -> {
                handleState3(value)
            }
        }
    }

    private fun handleState1(value: CallState) {
        when (value) {
            is WallpapersMainDataState -> {
                // Pages are appended and never replace earlier ones. A null data block skips the
                // paging and list changes but still clears the loading flag below.
                value.mainData.data?.apply {
                    // Missing page fields default to 1. For example, currentPage null and lastPage
                    // 4 give imagePage 1 and imagePageLimit 4, so scrolling may fetch pages 2 to
                    // 4; both null give 1 and 1, which stops further requests.
                    fragment.imagePage = currentPage ?: 1
                    fragment.imagePageLimit = lastPage ?: 1
                    fragment.imagesList.addAll(wallpapers)
                    fragment.mImagesAdapter.notifyDataSetChanged()
                }
                // The flag is cleared after every data state, even one without data, so the scroll
                // listener is not left blocked.
                fragment.isLoadingPage = false
                fragment.hideLoader()
            }

            is CallSuccessState -> {
            }

            is WallpaperErrorResult -> {
                // An error releases the flag and the loader without touching the lists or the page
                // numbers.
                fragment.isLoadingPage = false
                fragment.hideLoader()
            }

            is CallErrorState -> {

            }
        }
    }

    private fun handleState2(value: CallState) {
        when (value) {
            is WallpapersMainDataState -> {
                value.mainData.data?.apply {
                    // Video paging keeps its current and last page numbers in videoPage and
                    // videoPageLimit.
                    fragment.videoPage = currentPage ?: 1
                    fragment.videoPageLimit = lastPage ?: 1
                    fragment.videosList.addAll(wallpapers)
                    fragment.mVideoAdapter.notifyDataSetChanged()
                }
                fragment.isLoadingPage = false
                fragment.hideLoader()
            }

            is CallSuccessState -> {
            }

            is WallpaperErrorResult -> {
                fragment.isLoadingPage = false
                fragment.hideLoader()
            }

            is CallErrorState -> {

            }
        }
    }

    private fun handleState3(value: CallState) {
        when (value) {
            is WallpapersMainDataState -> {
                value.mainData.data?.apply {
                    // Here the list is appended before the page numbers are set; nothing reads
                    // them in between, so the order has no effect.
                    fragment.gifsList.addAll(wallpapers)
                    // Gif paging keeps its current and last page numbers in gifPage and gifPageLimit.
                    fragment.gifPage = currentPage ?: 1
                    fragment.gifPageLimit = lastPage ?: 1
                    fragment.mGifAdapter.notifyDataSetChanged()
                }
                fragment.isLoadingPage = false
                fragment.hideLoader()
            }

            is CallSuccessState -> {
            }

            is WallpaperErrorResult -> {
                fragment.isLoadingPage = false
                fragment.hideLoader()
            }

            is CallErrorState -> {

            }
        }
    }
}
