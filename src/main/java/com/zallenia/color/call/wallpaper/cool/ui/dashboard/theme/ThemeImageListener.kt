/*
 * Glide listener for one wallpaper thumbnail bound to a ThemeViewHolder. A failed load is only
 * logged, while a ready image is faded in over 200 ms and set on the holder's image view.
 */
package com.zallenia.color.call.wallpaper.cool.ui.dashboard.theme

import android.graphics.drawable.Drawable
import android.util.Log
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zallenia.color.call.wallpaper.cool.models.ThemeWallpapers

class ThemeImageListener(
    private val wallpapers: ThemeWallpapers,
    private val holder: ThemeViewHolder
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        Log.d("ThemeAdapter", "onLoadFailed: $e =||  ${wallpapers.thumb}")
        // Returning false leaves Glide's default failure handling in place.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {

        Log.d("ThemeAdapter", "onResourceReady: ${wallpapers.thumb}")

        // Alpha restarts at 0 on every load, so a recycled cell fades in again even if it was
        // fully visible.
        holder.itemView.alpha = 0f
        holder.itemView.animate()
            .alpha(1f)
            .setDuration(200)
            .start()

        holder.imageView.setImageDrawable(resource)
        // Returning false also lets Glide deliver the drawable to the target itself.
        return false
    }
}
