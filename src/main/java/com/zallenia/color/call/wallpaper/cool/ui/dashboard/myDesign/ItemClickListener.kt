/*
 * Turns a click on a saved-design row into a call to the adapter's onItemAction with the row's
 * item: action type 0 sends code 2, and any other type sends code 1.
 */
package com.zallenia.color.call.wallpaper.cool.ui.dashboard.myDesign

import android.view.View
import com.zallenia.color.call.wallpaper.cool.models.SavedListModel

class ItemClickListener(
    private val adapter: SavedDesignAdapter,
    private val item: SavedListModel?,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            0 -> adapter.onItemAction(2, item)  // Image click → Preview
            else -> adapter.onItemAction(1, item) // Apply button click → Apply
        }
    }

}
