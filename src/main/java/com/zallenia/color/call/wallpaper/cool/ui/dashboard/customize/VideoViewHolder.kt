/*
 * Holds the image, the add-image tile and the video view from view_customize_video_layout.
 * VideoAdapter shows one of them at a time by switching their visibility on each bind.
 */
package com.zallenia.color.call.wallpaper.cool.ui.dashboard.customize

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.zallenia.color.call.wallpaper.cool.R
import crocodile8008.videoviewcache.lib.VideoViewCached

class VideoViewHolder(view: View): RecyclerView.ViewHolder(view) {
    val imageView: AppCompatImageView = view.findViewById(R.id.imageView)
    val addImageView: AppCompatImageView = view.findViewById(R.id.addImageView)
    val videoView: crocodile8008.videoviewcache.lib.VideoViewCached = view.findViewById(R.id.videoView)
}
