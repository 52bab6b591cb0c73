package com.zallenia.color.call.wallpaper.cool.ui.themePreview

import androidx.recyclerview.widget.RecyclerView
import com.zallenia.color.call.wallpaper.cool.models.ThemeWallpapers
import com.zallenia.color.call.wallpaper.cool.utils.CenterZoomLinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ThemeListScrollListener(
    val fragment: ThemeListFragment,
    val layoutManager: CenterZoomLinearLayoutManager,
    val items: ArrayList<ThemeWallpapers>
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Runs on every scroll state change, off the main thread.
        CoroutineScope(Dispatchers.IO).launch { fragment.updateButtonsOnScroll(layoutManager, items) }
        // The next page loads only at the right edge and while page is below totalPages. Setting
        // isLoadingPage stops further requests from this listener until it is cleared.
        if (!recyclerView.canScrollHorizontally(1) && fragment.page < fragment.totalPages && !fragment.isLoadingPage) {
            fragment.page++
            fragment.isLoadingPage = true
            CoroutineScope(Dispatchers.IO).launch { fragment.loadThemeData() }
        }
    }
}
