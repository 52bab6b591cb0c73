/*
 * Shows banner ads in a FrameLayout, either from AdMob or from AppLovin MAX. The AdMob path builds
 * its AdView on a background coroutine, then adds it to the container and loads it on the UI
 * thread, sending paid events to revenue reporting. The MAX path first initializes the AppLovin
 * SDK. The init callback then builds the MaxAdView, ties its destruction to the screen's lifecycle
 * and starts loading. A load result hides the shimmer, goes to the caller's callback and, on
 * success, attaches the view. showBannerMix reuses the MAX path and empties the container before
 * the new banner goes in.
 */
package com.zallenia.color.call.wallpaper.cool.ads

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.zallenia.color.call.wallpaper.cool.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object Banner {

    /**
     * The AdView is built on an IO coroutine and handed to the UI thread for attaching. Nothing
     * happens if the activity is already finishing, and runCatching absorbs any exception thrown
     * inside the block.
     */
    fun showBannerAdmob(activity: Activity, layout: FrameLayout, shimmerEffect: ShimmerFrameLayout) {
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                if (!activity.isFinishing) {
                    val adView = AdView(activity)
                    adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    // The width fills whatever space the container gives, and the height is fixed
                    // at 60 dp.
                    adView.setAdSize(AdSize(AdSize.FULL_WIDTH, 60))
                    adView.adUnitId = activity.getString(R.string.Banner)
                    val adRequest: AdRequest = AdRequest.Builder().build()
                    activity.runOnUiThread {
                        addAdmobBanner(layout, adView, adRequest, activity, shimmerEffect)
                    }
                }
            }
        }
    }

    private fun addAdmobBanner(
        layout: FrameLayout,
        adView: AdView,
        adRequest: AdRequest,
        activity: Activity,
        shimmerLayout: ShimmerFrameLayout
    ) {
        // The view is in the container before loadAd runs, so it takes its slot while the ad is
        // still loading.
        layout.addView(adView)
        adView.loadAd(adRequest)
        adView.setOnPaidEventListener { adValue ->
            handlePaidEvent(activity, adView, adValue)
        }
        adView.adListener = AdListenerWrapper(shimmerLayout, 0)
    }

    fun handlePaidEvent(activity: Activity, adView: AdView, adValue: AdValue) {
        // responseInfo is read only when a paid event fires; if it is null, null adapter info is
        // passed on.
        val adapterResponseInfo = adView.responseInfo?.loadedAdapterResponseInfo
        activity.sentAdmobRevenueData(adValue, "banner", adapterResponseInfo)
    }

    /**
     * The caller's callback gets true and the view when a load succeeds, or false and null when it
     * fails. The provider is set before initializeSdk, and all further work waits for the init
     * callback.
     */
    fun showBannerMax(
        activity: Activity,
        callback: (Boolean, MaxAdView?) -> Unit,
        layout: FrameLayout,
        shimmerEffect: ShimmerFrameLayout
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                if (!activity.isFinishing) {
                    AppLovinSdk.getInstance(activity).mediationProvider = "max"
                    AppLovinSdk.getInstance(activity).initializeSdk { configuration ->
                        activity.onSdkInitialized(callback, layout, shimmerEffect, configuration)
                    }
                }
            }
        }
    }

    fun Activity.onSdkInitialized(
        callback: (Boolean, MaxAdView?) -> Unit,
        layout: FrameLayout,
        shimmerLayout: ShimmerFrameLayout,
        sdkConfiguration: AppLovinSdkConfiguration
    ) {
        val adView = MaxAdView(getString(R.string.max_banner_ad_id), this)
        // The height comes from a dimension resource in pixels; the banner spans the full width
        // and sits at the bottom of the FrameLayout.
        val heightPx = this.resources.getDimensionPixelSize(R.dimen.banner_height)
        adView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, heightPx, Gravity.BOTTOM
        )
        // The banner stops with its screen.
        (this as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) adView.destroy()
        })
        // Loading starts on the UI thread before the listeners below are set. AdsHelper.bannerLoadPending
        // is set every time a load starts, whatever the outcome.
        runOnUiThread { startBannerLoad(adView) }
        adView.setRevenueListener { ad ->
            handleRevenue(this, ad)
        }
        adView.setListener(object : MaxAdViewAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                // The shimmer is stopped and hidden on success and on failure alike, so the
                // placeholder never outlasts a load result.
                shimmerLayout.stopShimmer()
                shimmerLayout.visibility = View.GONE
                // The callback runs before the view is attached, which lets showBannerMix clear
                // old children first.
                callback(true, adView)
                // The loaded banner is attached on the main thread
                CoroutineScope(Dispatchers.Main).launch {
                    addBannerView(layout, adView)
                }
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                shimmerLayout.stopShimmer()
                shimmerLayout.visibility = View.GONE
                callback(false, null)
            }

            override fun onAdDisplayed(ad: MaxAd) {
            }

            override fun onAdHidden(ad: MaxAd) {
            }

            override fun onAdClicked(ad: MaxAd) {
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            }

            override fun onAdExpanded(ad: MaxAd) {
            }

            override fun onAdCollapsed(ad: MaxAd) {
            }
        })
    }

    /**
     * The pending flag is raised right after loadAd returns, not from any listener.
     */
    fun startBannerLoad(adView: MaxAdView) {
        adView.loadAd()
        AdsHelper.bannerLoadPending = true
    }

    fun handleRevenue(activity: Activity, ad: MaxAd) {
        activity.sendMaxRevenueDataToFirebase(ad, "banner")
    }

    fun addBannerView(layout: FrameLayout, adView: MaxAdView) {
        layout.addView(adView)
    }

    /**
     * Only a successful load touches the container; on failure the old contents stay and only the
     * shimmer is hidden.
     */
    fun showBannerMix(activity: Activity, layout: FrameLayout, shimmerEffect: ShimmerFrameLayout) {
        // Clears whatever the container holds before the loaded MAX banner is added
        showBannerMax(activity, { flag, adView ->
            if (flag) {
                adView?.let {
                    // Example: a container holding one earlier MaxAdView and one plain View has
                    // that MaxAdView destroyed, then both children removed; non-MAX children are
                    // only removed.
                    if (layout.childCount > 0) {
                        // A banner shown before is destroyed, not just taken out.
                        (0 until layout.childCount).map { layout.getChildAt(it) }
                            .filterIsInstance<MaxAdView>().forEach { old -> old.destroy() }
                        layout.removeAllViews()
                    }
                }
            }
        }, layout, shimmerEffect)
    }
}
