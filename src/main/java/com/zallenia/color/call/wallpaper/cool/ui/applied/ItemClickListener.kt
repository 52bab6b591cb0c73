/*
 * Routes a row click back to the adapter that bound it: the int type picks which adapter class
 * adapterRef is cast to and which of its callbacks gets the row position and item. Codes 1 and 2
 * both go to CallFeatureAdapter. Any code outside 0 to 7 goes to ThemeListAdapter. Each adapter
 * builds one of these per bind with its own fixed code, so the code and the adapter class must
 * match, or the cast throws ClassCastException.
 */
package com.zallenia.color.call.wallpaper.cool.ui.applied

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zallenia.color.call.wallpaper.cool.models.CallColorFetureAction
import com.zallenia.color.call.wallpaper.cool.models.LanguageModel
import com.zallenia.color.call.wallpaper.cool.models.ThemeWallpapers
import com.zallenia.color.call.wallpaper.cool.models.WallpapersData
import com.zallenia.color.call.wallpaper.cool.ui.customizePreview.CallFeatureAdapter
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.customize.GifAdapter
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.customize.VideoAdapter
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.customizeAll.GifVideoAdapter
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.theme.ThemeWallpaperAdapter
import com.zallenia.color.call.wallpaper.cool.ui.language.LanguageAdapter
import com.zallenia.color.call.wallpaper.cool.ui.themePreview.ThemeListAdapter

/**
 * position is the value captured when the listener was built, not read again from the view holder
 * at click time.
 */
class ItemClickListener(private val adapterRef: RecyclerView.Adapter<*>, private val position: Int, val item: Any, val type: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                (adapterRef as ThemeWallpapersAdapter).clickHandler.invoke(position, item as ThemeWallpapers)
            }
            1 -> {
                (adapterRef as CallFeatureAdapter).listener.invoke(position, item as CallColorFetureAction)
            }
            2 -> {
                (adapterRef as CallFeatureAdapter).listener.invoke(position, item as CallColorFetureAction)
            }
            3 -> {
                (adapterRef as GifAdapter).onSelected.invoke(position, item as WallpapersData)
            }
            4 -> {
                (adapterRef as VideoAdapter).onSelected.invoke(position, item as WallpapersData)
            }
            5 -> {
                (adapterRef as GifVideoAdapter).onItemSelected.invoke(position,item as WallpapersData)
            }
            6 -> {
                (adapterRef as ThemeWallpaperAdapter).callback.invoke(position,item as ThemeWallpapers)
            }
            7 -> {
                val item = item as LanguageModel
                (adapterRef as LanguageAdapter).apply {
                    // Language rows keep their selection in the adapter. The selected index moves
                    // to this row, and both the old and new rows are redrawn so their selected
                    // look updates. Then onLanguageSelected gets the item. For example, moving
                    // from row 2 to row 5 notifies rows 2 and 5.
                    val old = selectedIndex
                    selectedIndex = position
                    notifyItemChanged(old)
                    notifyItemChanged(selectedIndex)
                    onLanguageSelected(item)
                }
            }

            else -> {
                (adapterRef as ThemeListAdapter).callback.invoke(position,item as ThemeWallpapers)


            }
        }

    }
}
