/*
 * Wraps one container action in a Runnable so it can be run later.
 */
package com.zallenia.color.call.wallpaper.cool.ads

import android.view.View
import android.view.ViewGroup
import com.applovin.mediation.ads.MaxAdView
import com.facebook.shimmer.ShimmerFrameLayout
import com.zallenia.color.call.wallpaper.cool.ads.Banner.startBannerLoad

// Type 0 starts the MAX banner, any other type hides the shimmer placeholder.
class HideShimmerRunnable(val container: ViewGroup, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
               // For type 0 the container must be a MaxAdView, otherwise a ShimmerFrameLayout; a
               // mismatch throws ClassCastException when run.
               startBannerLoad(container as MaxAdView)
            }
            else -> {
                (container as ShimmerFrameLayout).apply {
                    visibility = View.GONE
                    removeAllViews()
                }

            }
        }
    }
}
