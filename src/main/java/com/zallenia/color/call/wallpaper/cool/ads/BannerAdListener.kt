package com.zallenia.color.call.wallpaper.cool.ads

import android.app.Activity
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.facebook.shimmer.ShimmerFrameLayout
import com.zallenia.color.call.wallpaper.cool.ads.AdsHelper.bannerLoadPending
import com.zallenia.color.call.wallpaper.cool.ads.Banner.addBannerView as bannerOnAdLoaded
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Reports through callback: (true, null) when loading or display fails, and (true, adView) on the
 * load seen while bannerLoadPending is set.
 */
class BannerAdListener(
    private val callback: (Boolean, MaxAdView?) -> Unit,
    private val adView: MaxAdView,
    private val container: FrameLayout,
    private val activity: Activity,
    private val shimmerLayout: ShimmerFrameLayout
) : MaxAdViewAdListener {

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        callback.invoke(true, null)
    }

    override fun onAdDisplayed(ad: MaxAd) {
        activity.runOnUiThread(HideShimmerRunnable(shimmerLayout, 1))
    }

    override fun onAdHidden(ad: MaxAd) {}

    override fun onAdClicked(ad: MaxAd) {}

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        callback.invoke(true, null)
    }

    override fun onAdLoaded(ad: MaxAd) {
        // bannerLoadPending is cleared before the callback, so later onAdLoaded calls neither call back
        // nor attach the view again unless bannerLoadPending is set again.
        if (bannerLoadPending) {
            bannerLoadPending = false
            callback.invoke(true, adView)

            CoroutineScope(Dispatchers.Main).launch {
                bannerOnAdLoaded(container, adView)
            }

        }
    }

    override fun onAdExpanded(ad: MaxAd) {}

    override fun onAdCollapsed(ad: MaxAd) {}

}
