/*
 * Lists WallpapersData items as images loaded by path, with a native ad placed in every tenth
 * slot. getItemCount and getItemViewType lay out the slots, and onCreateViewHolder inflates a
 * matching ad row or image row. onBindViewHolder either starts an ad load, or maps the slot back
 * to a data index and loads that item's path with Glide. An item whose path contains the fixed
 * digit run shows an add-image tile instead, but only when placeholderMode is 0.
 */
package com.zallenia.color.call.wallpaper.cool.ui.dashboard.customize

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ads.NativeAdHelper
import com.zallenia.color.call.wallpaper.cool.ads.NativeType
import com.zallenia.color.call.wallpaper.cool.models.WallpapersData
import com.zallenia.color.call.wallpaper.cool.ui.applied.ItemClickListener
import com.zallenia.color.call.wallpaper.cool.ui.applied.ThemeWallpapersDiffCallback
import com.zallenia.color.call.wallpaper.cool.utils.makeGone
import com.zallenia.color.call.wallpaper.cool.utils.makeVisible

class GifAdapter(val placeholderMode: Int, val onSelected: (Int, WallpapersData) -> Unit) : ListAdapter<WallpapersData, RecyclerView.ViewHolder>(
    ThemeWallpapersDiffCallback(1)
) {
    /**
     * This must differ from 0, because item rows use view type 0.
     */
    val nativeAdViewType = 1
    val adInterval = 10
    /**
     * Forwards unchanged to ListAdapter, which diffs the new list against currentList with
     * ThemeWallpapersDiffCallback before publishing it.
     */
    override fun submitList(list: List<WallpapersData>?) {
        super.submitList(list)
    }

    /**
     * Every adInterval slots hold one ad and adInterval - 1 items, and no ad follows the last item.
     * For example, 19 items give 19 + 18/9 = 21 slots, and an empty list shows no rows at all, ads
     * included.
     */
    override fun getItemCount(): Int {
        return if (currentList.size>0){
            // With 28 items this gives 28 + 27/9 = 31 slots, with ads at slots 9, 19 and 29 and
            // item 27 in slot 30.
            return currentList.size + (currentList.size - 1) / (adInterval - 1)
        }else{
            0
        }
    }

    // Every adInterval-th slot holds a native ad
    override fun getItemViewType(position: Int): Int {
        return if ((position + 1) % adInterval == 0) nativeAdViewType else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == nativeAdViewType) {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.native_frame_list_medium, parent, false)
            NativeAdViewHolder(view)
        } else {
            ImageViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.view_customize_video_layout, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == nativeAdViewType){
            val nativeAdViewHolder = holder as NativeAdViewHolder
            // loadNativeAd runs on every bind of an ad slot, not once per slot. The row's context
            // is cast to Activity, so this adapter must sit under an Activity context.
            NativeAdHelper.loadNativeAd(
                context = holder.itemView.context as Activity,
                container = nativeAdViewHolder.adContainer,
                shimmerLayout = nativeAdViewHolder.shimmerView,
                nativeType = NativeType.WITH_MEDIA_LIST,
                loadCallback = {}
            )
        }else {
            val imageViewHolder = holder as ImageViewHolder
            // Removes the ad slots before this position: slot 10 maps to data index 9, and slot 26
            // maps to 24. The slots are counted for everyone (premium rows stay empty), so the
            // mapping is too.
            val newPos = position - position / adInterval
            // If a slot maps past the end of the list, getOrNull returns null and the row is left
            // unbound instead of throwing.
            val data = currentList.getOrNull(newPos)
            data?.let {
                // A null path never counts as a placeholder.
                val isAddImageVisible = data.path?.contains("0000000000000") ?: false
                val addImageView = imageViewHolder.addImageView
                val imageView = imageViewHolder.imageView
                // When placeholderMode is not 0, placeholder entries fall through and Glide loads
                // their path like any other item.
                if (isAddImageVisible && placeholderMode == 0) {
                    addImageView.makeVisible()

                    addImageView.setImageResource(R.drawable.add_images)
                    imageView.makeGone()
                } else {
                    // Both branches set the visibility of both views, because a recycled holder
                    // keeps whatever state its previous binding left.
                    imageView.visibility = View.VISIBLE
                    addImageView.visibility = View.GONE
                    Glide.with(imageViewHolder.itemView.context).load(data.path).into(imageView)
                }
                // The listener gets the data index newPos, not the adapter slot, together with the
                // item itself.
                imageViewHolder.itemView.setOnClickListener(ItemClickListener(this, newPos, data, 3))
            }
        }
    }
}
