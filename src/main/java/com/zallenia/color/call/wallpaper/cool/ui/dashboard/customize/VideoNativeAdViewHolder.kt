/*
 * Holds the ad container and the shimmer view from native_frame_list_medium, which VideoAdapter
 * passes to NativeAdHelper.loadNativeAd for each ad slot. Both ids must exist in that layout.
 */
package com.zallenia.color.call.wallpaper.cool.ui.dashboard.customize

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.zallenia.color.call.wallpaper.cool.R

class VideoNativeAdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val adContainer: FrameLayout = view.findViewById(R.id.nativeAdView)
    val shimmerView: ShimmerFrameLayout = view.findViewById(R.id.nativeShimmerView)
}
