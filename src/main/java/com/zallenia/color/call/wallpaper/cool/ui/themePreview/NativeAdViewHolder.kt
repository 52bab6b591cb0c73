/*
 * Holds the two views a native ad row needs. adContainer receives the ad and shimmerContainer
 * holds the shimmer layout, and ThemeListAdapter passes both to NativeAdHelper.loadNativeAd.
 */
package com.zallenia.color.call.wallpaper.cool.ui.themePreview

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.zallenia.color.call.wallpaper.cool.R

internal class NativeAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val adContainer: FrameLayout = itemView.findViewById(R.id.nativeAdView)
    val shimmerContainer: ShimmerFrameLayout =  itemView.findViewById(R.id.nativeShimmerView)
}
