package com.zallenia.color.call.wallpaper.cool.ui.dashboard.customizeAll

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CustomizeScrollListener(private val fragment: CustomizeViewAllFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Reached the bottom of the list
        if (!recyclerView.canScrollVertically(1)) {
            // canScrollVertically(1) is also false when the list is too short to scroll at all.
            // On the main thread, so two scroll ends can't both pass loadNextPage's check.
            CoroutineScope(Dispatchers.Main).launch {
                fragment.loadNextPage()
            }
        }
    }
}
