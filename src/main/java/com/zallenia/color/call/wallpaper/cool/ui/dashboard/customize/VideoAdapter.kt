/*
 * Lists WallpapersData items as video previews, with a native ad in every tenth slot, using the
 * same slot arithmetic as GifAdapter. Ad slots call NativeAdHelper.loadNativeAd into a
 * VideoNativeAdViewHolder. Every other slot is mapped back to a data index. It then either shows
 * the add-image tile, or hides both images and hands the path to VideoViewCached.playUrl, muting
 * the player where one exists.
 */
package com.zallenia.color.call.wallpaper.cool.ui.dashboard.customize

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ads.NativeAdHelper
import com.zallenia.color.call.wallpaper.cool.ads.NativeType
import com.zallenia.color.call.wallpaper.cool.models.WallpapersData
import com.zallenia.color.call.wallpaper.cool.ui.applied.ItemClickListener
import com.zallenia.color.call.wallpaper.cool.ui.applied.ThemeWallpapersDiffCallback
import com.zallenia.color.call.wallpaper.cool.utils.makeGone
import com.zallenia.color.call.wallpaper.cool.utils.makeVisible
import crocodile8008.videoviewcache.lib.VideoViewCached

class VideoAdapter(
    val placeholderMode: Int,
    val onSelected: (Int, WallpapersData) -> Unit
) : ListAdapter<WallpapersData, RecyclerView.ViewHolder>(ThemeWallpapersDiffCallback(1)) {

    /**
     * This must differ from 0, the view type of item rows.
     */
    val nativeAdViewType = 1
    val adInterval = 10

    /**
     * Adds one ad slot per adInterval - 1 items, none after the last: 10 items give 11 slots, 9
     * give 9, and 19 give 21.
     */
    override fun getItemCount() = if (currentList.size>0){
        currentList.size + (currentList.size - 1) / (adInterval - 1)
    }else{
        0
    }

    // Every adInterval-th slot holds a native ad
    override fun getItemViewType(position: Int): Int {
        // Slot 19 gives 20 % 10 == 0, so it holds an ad; slot 20 gives 21 % 10 == 1, so it holds
        // an item.
        return if ((position + 1) % adInterval == 0) nativeAdViewType else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == nativeAdViewType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.native_frame_list_medium, parent, false)
            VideoNativeAdViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_customize_video_layout, parent, false)
            VideoViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == nativeAdViewType) {
            // This cast matches because onCreateViewHolder makes a VideoNativeAdViewHolder for this
            // view type. The host context must be an Activity, or the next cast throws.
            val nativeAdViewHolder = holder as VideoNativeAdViewHolder
            NativeAdHelper.loadNativeAd(
                context = holder.itemView.context as Activity,
                container = nativeAdViewHolder.adContainer,
                shimmerLayout = nativeAdViewHolder.shimmerView,
                nativeType = NativeType.WITH_MEDIA_LIST,
                loadCallback = {}
            )
        } else {
            val videoViewHolder = holder as VideoViewHolder
            // Subtracts the preceding ad slots: slot 10 becomes index 9, and slot 21 becomes 19.
            // The slots are counted for everyone (premium rows stay empty), so the mapping is too.
            val newPos = position - position / adInterval
            val data = currentList.getOrNull(newPos)
            data?.let {
                // Only a path containing this fixed digit run is a placeholder; a null path never
                // is.
                val isAddImageVisible = data.path?.contains("0000000000000") ?: false
                val imageView = videoViewHolder.imageView
                val videoView = videoViewHolder.videoView
                val addImageView = videoViewHolder.addImageView
                // When placeholderMode is not 0, a placeholder entry is played as a video like any
                // other entry.
                if (isAddImageVisible && placeholderMode == 0) {
                    addImageView.makeVisible()
                    addImageView.setImageResource(R.drawable.add_images)
                    imageView.makeGone()
                    // The video view is hidden here as well, so a recycled row that was showing
                    // video does not keep it on screen behind the tile.
                    videoView.makeGone()
                } else {
                    // runCatching discards any exception thrown by these steps. A failing row
                    // stays in whatever state the block reached, and no error is raised.
                    runCatching {
                        addImageView.makeGone()
                        imageView.makeGone()
                        videoView.makeVisible()
                        // mediaPlayer is null until a prepared callback such as
                        // VideoPreparedListener stores one, and in that case the ?. call skips
                        // muting.
                        videoView.mediaPlayer?.setVolume(0f, 0f)
                        // Replaces any earlier error handler with one that does nothing.
                        videoView.commonErrorListener = {}
                        VideoViewCached.playUrl(videoView, data.path.toString())
                    }
                }
                // Passes the data index and the item, with action 4, to the ItemClickListener from
                // ui.applied.
                videoViewHolder.itemView.setOnClickListener(ItemClickListener(this, newPos, data, 4))
            }
        }
    }
}
