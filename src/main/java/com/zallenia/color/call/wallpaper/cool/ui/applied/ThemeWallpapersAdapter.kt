/*
 * Shows ThemeWallpapers as a list of thumbnail rows. Each bind loads the item's thumb with Glide
 * into the row's background image. It also attaches an ItemClickListener with code 0, which passes
 * the clicked position and item to clickHandler.
 */
package com.zallenia.color.call.wallpaper.cool.ui.applied

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.models.ThemeWallpapers

class ThemeWallpapersAdapter(
    val clickHandler: (Int, ThemeWallpapers) -> Unit
) : ListAdapter<ThemeWallpapers, WallpaperViewHolder>(ThemeWallpapersDiffCallback()) {


    override fun onBindViewHolder(
        holder: WallpaperViewHolder,
        position: Int
    ) {
        // An out-of-range position leaves the row as it was instead of throwing.
        if (position < 0 || position >= currentList.size) return
        val data = currentList[position]
        data.let { wallpaper ->
            holder.background.let {
                // Load listener code 1 fades the row in over 300 ms once the image arrives.
                // dontAnimate stops Glide from adding its own transition on top.
                Glide.with(it.context).load(wallpaper.thumb).listener(
                    WallpaperLoadListener(
                        holder,
                        1
                    )
                ).dontAnimate().into(it)
            }
            holder.itemView.setOnClickListener(
                ItemClickListener(
                    this,
                    position,
                    data,
                    0
                )
            )

        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WallpaperViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return WallpaperViewHolder(
            inflater.inflate(
                R.layout.item_theme_success_layout,
                parent,
                false
            )
        )
    }


}
