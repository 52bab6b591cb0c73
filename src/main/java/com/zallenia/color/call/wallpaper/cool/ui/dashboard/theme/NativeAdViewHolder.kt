/*
 * Holds one grid row for a native ad: a frame that hosts the ad view and a shimmer placeholder,
 * both found by id.
 */
package com.zallenia.color.call.wallpaper.cool.ui.dashboard.theme

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.zallenia.color.call.wallpaper.cool.R

class NativeAdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val adContainer: FrameLayout = view.findViewById(R.id.nativeAdView)
    val shimmerView: ShimmerFrameLayout = view.findViewById(R.id.nativeShimmerView)

}
