/*
 * Feeds the theme list with two kinds of rows, chosen by each item's viewType: 1 means a native ad
 * card and any other value means a theme preview. ListAdapter diffs new lists with
 * ThemeWallpapersDiffCallback, and onCreateViewHolder inflates the layout for the type.
 * onBindViewHolder either loads an ad into the card or loads the theme's background, accept and
 * reject images into a ThemeViewHolder. Taps on a theme row go to ItemClickListener, which is
 * given this adapter, the position and the item.
 */
package com.zallenia.color.call.wallpaper.cool.ui.themePreview

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ads.NativeAdHelper
import com.zallenia.color.call.wallpaper.cool.ads.NativeType
import com.zallenia.color.call.wallpaper.cool.models.ThemeWallpapers
import com.zallenia.color.call.wallpaper.cool.ui.applied.ItemClickListener
import com.zallenia.color.call.wallpaper.cool.ui.applied.ThemeWallpapersDiffCallback
import com.zallenia.color.call.wallpaper.cool.ui.applied.WallpaperLoadListener
import com.zallenia.color.call.wallpaper.cool.utils.loadImage
import com.zallenia.color.call.wallpaper.cool.utils.makeVisible

class ThemeListAdapter(val callback : (Int, ThemeWallpapers) -> Unit) :
    ListAdapter<ThemeWallpapers, RecyclerView.ViewHolder>(ThemeWallpapersDiffCallback(4)) {

    /**
     * This marks ad items, and both onCreateViewHolder and onBindViewHolder compare against it.
     */
    val nativeAdViewType = 1

    override fun getItemCount(): Int {
        // Return count of data
        return currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The item's own viewType is returned, so the holder class created for a position matches
        // the branch taken when binding it.
        return currentList[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getOrNull tolerates a position outside the current list. The item is then null, which
        // takes the theme branch: the holder is still cast to ThemeViewHolder, but the let skips
        // all binding.
        val item = currentList.getOrNull(position)
        if (item?.viewType == nativeAdViewType) {
            (holder as NativeAdViewHolder).apply {
                // An ad is requested on every bind, including when a recycled card comes back into
                // view. The item view's context is cast to Activity, so the list must be inflated
                // with an Activity context.
                NativeAdHelper.loadNativeAd(
                    holder.itemView.context as Activity,
                    adContainer,
                    shimmerContainer,
                    NativeType.CARD_WITH_MEDIA,
                    { }
                )
            }
        } else {
            (holder as ThemeViewHolder).apply {
                item?.let {
                    itemView.setOnClickListener(ItemClickListener(this@ThemeListAdapter,position,it,8))
                    // The indicator is made visible before the Glide request starts, and
                    // WallpaperLoadListener is given this holder.
                    loaderIndicator.makeVisible()
                    Glide.with(themeImage.context).load(it.background)
                        .listener(WallpaperLoadListener(this, 5)).into(themeImage)
                    // Only the background is loaded through Glide with a listener, while connect
                    // and disconnect use loadImage on the row's context.
                    holder.itemView.context.loadImage(it.connect, acceptButton)
                    holder.itemView.context.loadImage(it.disconnect, rejectButton)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == nativeAdViewType) {
            NativeAdViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.native_frame_list_card,
                    parent,false
                )
            )
        } else {
            ThemeViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.view_theme_layout,
                    parent,false
                )
            )
        }
    }

}
