/*
 * Keeps an item's native ad container and its shimmer placeholder, found by id once at creation,
 * so that binding code can fill or animate them.
 */
package com.zallenia.color.call.wallpaper.cool.ui.dashboard.customize

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.zallenia.color.call.wallpaper.cool.R

class NativeAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val adContainer: FrameLayout = itemView.findViewById(R.id.nativeAdView)
    val shimmerView: ShimmerFrameLayout = itemView.findViewById(R.id.nativeShimmerView)
}
