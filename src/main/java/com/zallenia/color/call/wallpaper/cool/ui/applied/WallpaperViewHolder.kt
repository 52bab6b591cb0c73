/*
 * Holds one wallpaper row and caches its layoutBG image view, which the adapter and load listener
 * draw into.
 */
package com.zallenia.color.call.wallpaper.cool.ui.applied

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zallenia.color.call.wallpaper.cool.R

class WallpaperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val background = itemView.findViewById<ImageView>(R.id.layoutBG)
}
