/*
 * Click listener that writes a mode into WallpaperCacheUtils.counter before navigating with the
 * given directions, so the destination can read which mode was chosen.
 */
package com.zallenia.color.call.wallpaper.cool.ui.dashboard.customize

import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.zallenia.color.call.wallpaper.cool.utils.WallpaperCacheUtils
import com.zallenia.color.call.wallpaper.cool.utils.navigateSafely

class CustomizeActionClickListener(private val fragment: CustomizeFragment,private val action: NavDirections, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // The mapping is not the identity: type 0 sets counter 0, type 1 sets 2, and any other
        // type sets 1.
        when (type) {
            0 -> {
                WallpaperCacheUtils.counter = 0
                fragment.findNavController().navigateSafely(action)
            }
            1 -> {
                WallpaperCacheUtils.counter = 2
                fragment.findNavController().navigateSafely(action)
            }
            else -> {
                WallpaperCacheUtils.counter = 1
                fragment.findNavController().navigateSafely(action)
            }
        }
    }
}
