/*
 * Reacts to Glide image loads finishing on several screens. The type code passed with the host
 * decides what the host is cast to and which loader, image or fade it updates. Success goes
 * through onDrawableReady and failure through onLoadFailed. Codes 0, 2, 3, 4 and 6 hide the same
 * loader in both paths, so the spinner is cleared whatever the outcome. Most branches return
 * false, so Glide still delivers the result to its target as usual.
 */
package com.zallenia.color.call.wallpaper.cool.ui.applied

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ui.callScreen.CallActivity
import com.zallenia.color.call.wallpaper.cool.ui.customizePreview.CustomizePreviewFragment
import com.zallenia.color.call.wallpaper.cool.ui.savedDelete.DeleteThemeFragment
import com.zallenia.color.call.wallpaper.cool.ui.themePreview.ThemePreviewFragment
import com.zallenia.color.call.wallpaper.cool.ui.themePreview.ThemeViewHolder
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class WallpaperLoadListener(
    private val host: Any, // Object the load result is reported to (fragment, activity, view holder or image view)
    val type: Int // Selects how the host is treated
) : RequestListener<Drawable> {


    /**
     * Glide's success callback passes only the drawable, model and data source on, so
     * onDrawableReady can also be called directly.
     */
    override fun onResourceReady(
        result: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        return onDrawableReady(result, model, dataSource)
    }

    /**
     * Returns false in every case, and a host that does not match its code throws
     * ClassCastException. Codes with no branch here, including the plain ImageView case handled on
     * failure, do nothing on success.
     */
    fun onDrawableReady(
        drawable: Drawable?,
        model: Any,
        dataSource: DataSource
    ): Boolean {
        when (type) {
            0 -> {

                val fragment = host as AppliedSuccessfulFragment
                (fragment.binding.progressIndicator as CircularProgressIndicator).visibility = View.GONE
                return false
            }

            1 -> {
                val viewHolder = host as WallpaperViewHolder
                // Alpha is set to 0 before animating to 1, so a recycled row that was already
                // visible still fades in over 300 ms.
                viewHolder.itemView.alpha = 0f
                viewHolder.itemView.animate().alpha(1f).setDuration(300).start()
                viewHolder.background.setImageDrawable(drawable)
                return false
            }

            2 -> {
                val activity = host as CallActivity
                activity.binding.loader.visibility = View.GONE
                return false
            }

            3 -> {
                val fragment = host as CustomizePreviewFragment
                fragment.binding.previewImage.setImageDrawable(drawable)
                fragment.binding.loader.visibility = View.GONE
                return false
            }

            4 -> {
                // DeleteThemeFragment
                val fragment = host as DeleteThemeFragment
                fragment.binding.loader.visibility = View.GONE
                return false
            }

            5 -> {
                val holder = host as ThemeViewHolder
                // Code 5 also hides the holder's own loader and uses a shorter 200 ms fade.
                holder.loaderIndicator.hide()
                holder.itemView.alpha = 0f
                holder.itemView.animate()
                    .alpha(1f)
                    .setDuration(200)
                    .start()
                holder.themeImage.setImageDrawable(drawable)
                return false
            }

            6 -> {
                val fragment = host as ThemePreviewFragment
                fragment.binding.loaderAnimation.visibility = View.GONE
                Log.d(fragment.logTag, "onResourceReady ${fragment.binding.loaderAnimation.isVisible}")
                return false
            }
        }

        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        when (type) {
            0 -> {
                val fragment = host as AppliedSuccessfulFragment
                (fragment.binding.progressIndicator as CircularProgressIndicator).visibility = View.GONE
            }

            // Rows under codes 1 and 5 are left as they are on failure. Returning false lets Glide
            // apply its default failure handling to the target.
            1 -> {
            }

            2 -> {
                val activity = host as CallActivity

                activity.binding.loader.visibility = View.GONE
            }

            3 -> {
                val fragment = host as CustomizePreviewFragment
                fragment.binding.loader.visibility = View.GONE
            }

            4 -> {
                val fragment = host as DeleteThemeFragment
                fragment.binding.loader.visibility = View.GONE
            }

            5 -> {
            }
            6 -> {
                val fragment = host as ThemePreviewFragment
                fragment.binding.loaderAnimation.visibility = View.GONE
                Log.d(fragment.logTag, "setBackGroundImage:onLoadFailed ${fragment.binding.loaderAnimation.isVisible}")
            }

            else -> {
                // Any other code means the host is the ImageView itself. It gets a fallback icon,
                // centred and scaled only down, never up.
                val view = host as ImageView
                view.scaleType = ImageView.ScaleType.CENTER_INSIDE
                view.setImageResource(R.drawable.baseline_image)
                // Handled: Glide would otherwise clear the view with its (absent) error drawable.
                return true
            }
        }
        return false
    }
}
