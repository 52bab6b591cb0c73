/*
 * Holds the two views of a native ad row that GifVideoAdapter passes to
 * NativeAdHelper.loadNativeAd: the frame the ad goes into and the shimmer layout given with it.
 */
package com.zallenia.color.call.wallpaper.cool.ui.dashboard.customizeAll

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.zallenia.color.call.wallpaper.cool.R

class NativeAdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val adContainer: FrameLayout = view.findViewById(R.id.nativeAdView)
    val shimmerView: ShimmerFrameLayout = view.findViewById(R.id.nativeShimmerView)
}
