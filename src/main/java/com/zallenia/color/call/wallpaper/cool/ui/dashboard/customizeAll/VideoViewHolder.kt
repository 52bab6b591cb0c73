/*
 * Looks up the three views of a content row once, when the holder is created. GifVideoAdapter
 * switches between them: an add-image icon, a picture loaded by Glide and a cached video view.
 */
package com.zallenia.color.call.wallpaper.cool.ui.dashboard.customizeAll

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.zallenia.color.call.wallpaper.cool.R
import crocodile8008.videoviewcache.lib.VideoViewCached

class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageView: AppCompatImageView = view.findViewById(R.id.imageView)
    val addImageView: AppCompatImageView = view.findViewById(R.id.addImageView)

    val videoView: VideoViewCached = view.findViewById(R.id.videoView)
}
