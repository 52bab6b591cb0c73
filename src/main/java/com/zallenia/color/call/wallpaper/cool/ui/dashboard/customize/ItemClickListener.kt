/*
 * Routes a row click by actionType. Value 0 passes the bound position to an AvatarAdapter's
 * onAvatarSelected. Every other value treats the adapter as a ThemeListAdapter, moves its
 * selection and calls its onItemClick. The adapter's real type must match actionType, or the cast
 * throws ClassCastException.
 */
package com.zallenia.color.call.wallpaper.cool.ui.dashboard.customize

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.theme.ThemeListAdapter

class ItemClickListener(
    private val adapter: RecyclerView.Adapter<*>,
    private val position: Int,
    private val actionType: Int
): View.OnClickListener {
    override fun onClick(view: View?) {
        when(actionType) {
            0 -> {
                (adapter as AvatarAdapter).onAvatarSelected.invoke(position)
            }
            1 -> {
                val itemAdapter = adapter as ThemeListAdapter
                val preSelect = itemAdapter.selectedPosition
                // selectedPosition changes before both notifications, so the rebinds they schedule
                // see the new selection. Clicking the row that is already selected just notifies
                // it twice.
                itemAdapter.selectedPosition = position
                itemAdapter.notifyItemChanged(preSelect)
                itemAdapter.notifyItemChanged(itemAdapter.selectedPosition)
                itemAdapter.onItemClick.invoke(position)
            }
            else -> {
                val itemAdapter = adapter as ThemeListAdapter
                val preSelect = itemAdapter.selectedPosition
                itemAdapter.selectedPosition = position
                itemAdapter.notifyItemChanged(preSelect)
                itemAdapter.notifyItemChanged(itemAdapter.selectedPosition)
                itemAdapter.onItemClick.invoke(position)
            }
        }
    }
}
