package com.zallenia.color.call.wallpaper.cool.ui.dashboard.theme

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

/** The call-themes grid adapter under the name the item click listener uses. */
typealias ThemeWallpaperAdapter = ThemeDiffAdapter

/**
 * Each bound ThemeViewHolder gets an image listener, and the click listener receives both the list
 * index and the item.
 */
class ThemeDiffAdapter(val callback: (Int, ThemeWallpapers) -> Unit) :
    ListAdapter<ThemeWallpapers, RecyclerView.ViewHolder>(ThemeWallpapersDiffCallback(2)) {

    val adViewType = 1

    /**
     * Every 13 rows hold 12 items and one ad, and no ad row follows the last item. Example: 25 items
     * give 25 + 24/12 = 27 rows (integer division), with ads at 12 and 25.
     */
    override fun getItemCount(): Int {
        // every 13th position is a native ad slot
        return currentList.size + (currentList.size - 1).coerceAtLeast(0) / 12
    }


    override fun getItemViewType(position: Int): Int {
            // With 0-based positions, 12, 25, 38… are ad rows.
            return if ((position + 1) % 13 == 0) adViewType else 0

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates a NativeAdViewHolder for exactly this
        // view type.
        if (getItemViewType(position) == adViewType) {
            (holder as NativeAdViewHolder).also {
                NativeAdHelper.loadNativeAd(
                    (holder.itemView.context as Activity),
                    it.adContainer,
                    it.shimmerView,
                    NativeType.WITH_MEDIA_LIST
                ) { }

            }

        } else {
            (holder as ThemeViewHolder)
            var newPosition = position
            // maps the adapter position back to the list index by removing the ad slots
            // Example: position 14 gives 14 - 14/13 = 13.
            newPosition = position - position / 13
            // getOrNull leaves the row unbound instead of throwing when the index passes the end
            // of the list.
            currentList.getOrNull(newPosition)?.let {
                holder.itemView.setOnClickListener(ItemClickListener(this, newPosition, it, 6))

                holder.imageView.also { imageView ->
                    Glide.with(imageView.context).load(it.thumb)
                        .listener(
                            ThemeImageListener(
                                it,

                                holder
                            )
                        ).centerCrop().into(imageView)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == adViewType) {
            NativeAdViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.native_frame_list_medium, parent, false))
        } else
            ThemeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_theme_layout, parent, false))
    }

    /** Appends one loaded page to the grid. */
    fun updateData(list: List<ThemeWallpapers>) {
        submitList(currentList + list)
    }

}
