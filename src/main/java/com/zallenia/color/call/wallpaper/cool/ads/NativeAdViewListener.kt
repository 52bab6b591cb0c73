/*
 * Handles MAX native ad events for one container: it replaces the shimmer with the loaded ad view
 * and reports the outcome through loadCallback, with true for a load or click and false for a
 * failure. It also keeps NativeAdHelper.loadedAd pointing at the ad currently shown.
 */
package com.zallenia.color.call.wallpaper.cool.ads

import android.view.View
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.facebook.shimmer.ShimmerFrameLayout

class NativeAdViewListener(
    private val shimmerLayout: ShimmerFrameLayout,
    private val llAdHolder: FrameLayout,
    private val loadCallback: (Boolean) -> Unit
) : MaxNativeAdListener() {

    override fun onNativeAdClicked(maxAd: MaxAd) {
        super.onNativeAdClicked(maxAd)
        loadCallback.invoke(true)
    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        super.onNativeAdLoadFailed(adUnitId, error)
        loadCallback.invoke(false)
    }

    override fun onNativeAdLoaded(maxNativeAdView: MaxNativeAdView?, nativeAd: MaxAd) {
        super.onNativeAdLoaded(maxNativeAdView, nativeAd)
        // The shimmer is removed only while it is still visible, so a later load into the same
        // holder skips this step.
        if (shimmerLayout.visibility == View.VISIBLE) {
            shimmerLayout.visibility = View.GONE
            shimmerLayout.removeAllViews()
        }
        // Release the previously shown ad before replacing it
        if (NativeAdHelper.loadedAd != null) {
            // The destroy call goes through whichever loader NativeAdHelper holds now, which may
            // be a newer loader than the one that produced the old ad.
            NativeAdHelper.nativeAdLoader?.destroy(NativeAdHelper.loadedAd)
        }
        NativeAdHelper.loadedAd = nativeAd
        // The holder is emptied first so that it holds only the newly loaded ad view.
        llAdHolder.removeAllViews()
        llAdHolder.addView(maxNativeAdView)
        loadCallback.invoke(true)
    }
}
