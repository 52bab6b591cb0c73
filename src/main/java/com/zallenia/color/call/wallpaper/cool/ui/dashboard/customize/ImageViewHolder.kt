/*
 * Holds a list item's image and add-image views, looked up once when the holder is created so that
 * binding can skip findViewById.
 */
package com.zallenia.color.call.wallpaper.cool.ui.dashboard.customize

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.zallenia.color.call.wallpaper.cool.R

class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val imageView: AppCompatImageView = itemView.findViewById(R.id.imageView)
    val addImageView: AppCompatImageView = itemView.findViewById(R.id.addImageView)
}
