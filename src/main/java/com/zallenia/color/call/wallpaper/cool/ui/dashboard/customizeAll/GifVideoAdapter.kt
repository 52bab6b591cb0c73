/*
 * Shows the customize-all wallpapers in a RecyclerView and places a native ad row at every tenth
 * adapter position. getItemViewType picks ad or content from the position alone, getItemCount adds
 * the ad slots to the list size, and onBindViewHolder turns content positions back into list
 * indexes, so all three must agree on nativeAdInterval. Each content row shows an add-image icon,
 * a Glide-loaded picture or a cached video, depending on the item's path. Tapping a row passes the
 * list index and the item to onItemSelected.
 */
package com.zallenia.color.call.wallpaper.cool.ui.dashboard.customizeAll

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ads.NativeAdHelper
import com.zallenia.color.call.wallpaper.cool.ads.NativeType
import com.zallenia.color.call.wallpaper.cool.models.WallpapersData
import com.zallenia.color.call.wallpaper.cool.ui.applied.ThemeWallpapersDiffCallback
import com.zallenia.color.call.wallpaper.cool.utils.makeGone
import com.zallenia.color.call.wallpaper.cool.utils.makeVisible
import crocodile8008.videoviewcache.lib.VideoViewCached

class GifVideoAdapter(
    val onItemSelected: (Int, WallpapersData) -> Unit,
) : ListAdapter<Any, RecyclerView.ViewHolder>(ThemeWallpapersDiffCallback(1)) {
    private val NATIVE_VIEW_TYPE = 1
    /**
     * With 10, adapter positions 9, 19, 29 and so on are ads, which leaves nine content rows
     * between ads.
     */
    val nativeAdInterval = 10

    private val mode = 0
    override fun getItemViewType(position: Int): Int {
        return if ((position + 1) % nativeAdInterval == 0) NATIVE_VIEW_TYPE else 0
    }

    override fun getItemCount(): Int {
        val originalCount = currentList.size
        // One ad slot per nine items and none after the last, e.g. 19 items give 19 + 2 = 21 rows.
        val nativeAdCount = (originalCount - 1).coerceAtLeast(0) / (nativeAdInterval - 1)
        return originalCount + nativeAdCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each view type gets its own layout and holder class; onBindViewHolder calls
        // getItemViewType again to decide which holder to cast back to.
        if (viewType == NATIVE_VIEW_TYPE) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.native_frame_list_medium, parent, false)
            return NativeAdViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_customize_video_layout, parent, false)
            return VideoViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var position = position
        if (getItemViewType(position) == NATIVE_VIEW_TYPE) {
            val nativeAdViewHolder = holder as NativeAdViewHolder
            // Runs on every bind, so a recycled or rebound ad row calls loadNativeAd again; the
            // Activity cast requires the list to be inflated in an Activity context.
            NativeAdHelper.loadNativeAd(
                context = holder.itemView.context as Activity,
                container = nativeAdViewHolder.adContainer,
                shimmerLayout = nativeAdViewHolder.shimmerView,
                nativeType = NativeType.WITH_MEDIA_LIST) { }
        } else {
            val videoViewHolder = holder as VideoViewHolder

            // Maps the adapter position back to a list index, e.g. 12 becomes 12 - 1 = 11. The
            // ad slots are counted for everyone (premium rows stay empty), so the mapping is too.
            position -= position / nativeAdInterval

            // A row whose mapped index falls outside the list gets no data and no click listener,
            // so a recycled holder keeps whatever it showed before.
            if (position >= 0 && position < currentList.size) {
                val wallpapers = currentList[position] as WallpapersData
                val videoView = videoViewHolder.videoView
                val imageView = videoViewHolder.imageView
                val addImageView = videoViewHolder.addImageView
                // Paths holding this marker get the add-image icon in place of any media.
                val containsPlaceholder = wallpapers.path?.contains("0000000000000") == true

                if (containsPlaceholder && mode == 0) {
                    addImageView.makeVisible()
                    addImageView.setImageResource(R.drawable.add_images)
                    imageView.makeGone()
                    videoView.makeGone()
                } else {
                    addImageView.makeGone()
                    // Only .gif, .jpg and .png paths go to Glide; a path with any other ending is
                    // played as a video.
                    if (wallpapers.path?.endsWith(".gif") == true || wallpapers.path?.endsWith(".jpg") == true || wallpapers.path?.endsWith(
                            ".png"
                        ) == true) {
                        videoView.makeGone()
                        imageView.makeVisible()
                        Glide.with(holder.itemView.context).load(wallpapers.path).into(imageView)
                    } else {
                        imageView.makeGone()
                        videoView.makeVisible()
                        videoView.setCommonErrorListener {}
                        VideoViewCached.playUrl(videoView, wallpapers.path.toString())
                    }
                }

                // position is the list index after the mapping, not the adapter position, e.g. the
                // row at adapter position 20 reports 18.
                holder.itemView.setOnClickListener {
                    onItemSelected(position, wallpapers)
                }
            }
        }
    }
}
