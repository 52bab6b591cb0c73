/*
 * Holds one wallpaper grid cell and keeps its background ImageView, found once by id, for binding
 * and image listeners.
 */
package com.zallenia.color.call.wallpaper.cool.ui.dashboard.theme

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zallenia.color.call.wallpaper.cool.R

class ThemeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view.findViewById(R.id.layoutBG)

}
