/*
 * Gives each grid cell a width of 1 span, except positions that fall on the adapter's ad interval,
 * which get 3. Types 0, 1 and 2 read the gif, image and video adapters of BackgroundsFragment, and
 * any other type reads the video adapter of CustomizeViewAllFragment.
 */
package com.zallenia.color.call.wallpaper.cool.ui.backgrounds

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.customizeAll.CustomizeViewAllFragment

class BackgroundsSpanSizeLookup(
    val fragment: Fragment,
    val type: Int,
) : GridLayoutManager.SpanSizeLookup() {
    // Every ad-interval-th item takes the full row of 3 spans
    override fun getSpanSize(position: Int): Int {
        when (type) {
            0 -> {
                // Positions are 0-based, so with adInterval 5, positions 4, 9 and 14 span 3 and
                // the rest span 1.
                val currentPos = position + 1
                return if (currentPos % (fragment as BackgroundsFragment).mGifAdapter.adInterval != 0) 1 else 3
            }

            1 -> {
                val currentPos = position + 1
                return if (currentPos % (fragment as BackgroundsFragment).mImagesAdapter.adInterval != 0) 1 else 3
            }

            2 -> {
                val currentPos = position + 1
                return if (currentPos % (fragment as BackgroundsFragment).mVideoAdapter.adInterval != 0) 1 else 3
            }

            else -> {
                val currentPos = position + 1
                // The fragment is cast according to the type, so a fragment of the other class
                // throws ClassCastException.
                return if (currentPos % (fragment as CustomizeViewAllFragment).mVideoAdapter.nativeAdInterval != 0) 1 else 3
            }
        }
    }
}
