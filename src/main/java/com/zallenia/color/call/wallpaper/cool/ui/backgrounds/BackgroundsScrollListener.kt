/*
 * Requests the next page of videos, gifs or images, chosen by type 0, 1 or any other value, when
 * the user has scrolled the list to the bottom. It advances the fragment's page counter, sets
 * isLoadingPage and shows the loader before calling the view model. BackgroundsFlowCollector later
 * stores the returned page numbers and clears the flag.
 */
package com.zallenia.color.call.wallpaper.cool.ui.backgrounds

import androidx.recyclerview.widget.RecyclerView
import com.zallenia.color.call.wallpaper.cool.mvvm.loadCallWallpaperGifs
import com.zallenia.color.call.wallpaper.cool.mvvm.loadCallWallpaperImages
import com.zallenia.color.call.wallpaper.cool.mvvm.loadCallWallpaperVideos

class BackgroundsScrollListener(
    val fragment: BackgroundsFragment,
    val recyclerView: RecyclerView,
    val type : Int
) : RecyclerView.OnScrollListener() {
    // Loads the next page once the list can no longer scroll down
    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        when(type){
            0 -> {
                // canScrollVertically(1) is false once the list is at its bottom edge. The check
                // runs only when the scroll state changes, not on every scrolled pixel.
                if (!rv.canScrollVertically(1)) {
                    // The context comes from the constructor's recyclerView, not from rv; it is
                    // only null-checked and not used otherwise.
                    val context = recyclerView.context
                    // Requests stop once the current page reaches the last page.
                    // isLoadingPage blocks a second request until the collector clears it.
                    if (fragment.videoPage < fragment.videoPageLimit && !fragment.isLoadingPage && context != null) {
                        fragment.isLoadingPage = true
                        // The page is raised before the request. For example, videoPage 2 with
                        // videoPageLimit 3 loads "3", after which 3 < 3 fails and paging ends.
                        ++fragment.videoPage
                        fragment.showLoader()
                        fragment.viewModel.loadCallWallpaperVideos(fragment.videoPage.toString())
                    }
                }
            }
            1 -> {
                if (!rv.canScrollVertically(1)) {
                    val context = recyclerView.context
                    if (fragment.gifPage < fragment.gifPageLimit && !fragment.isLoadingPage && context != null) {
                        fragment.isLoadingPage = true
                        ++fragment.gifPage
                        fragment.showLoader()
                        fragment.viewModel.loadCallWallpaperGifs(fragment.gifPage.toString())
                    }
                }
            }
            else -> {
                if (!rv.canScrollVertically(1)) {
                    val context = recyclerView.context
                    if (fragment.imagePage < fragment.imagePageLimit && !fragment.isLoadingPage && context != null) {
                        fragment.isLoadingPage = true
                        ++fragment.imagePage
                        fragment.showLoader()
                        fragment.viewModel.loadCallWallpaperImages(fragment.imagePage.toString())
                    }
                }
            }
        }
    }
}
