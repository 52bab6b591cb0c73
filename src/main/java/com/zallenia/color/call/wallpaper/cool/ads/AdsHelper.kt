/*
 * Holds process-wide ad flags and counters in a singleton and gives entry points for banners,
 * rewarded ads and AdMob revenue. The shown code reads bannerEnabled and rewardedEnabled as
 * switches alongside the ad-free check in AppUtils. Banner and revenue work runs on new IO
 * coroutines, and the rewarded flow runs on the main dispatcher.
 */
package com.zallenia.color.call.wallpaper.cool.ads

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.applovin.mediation.ads.MaxRewardedAd
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdapterResponseInfo
import com.zallenia.color.call.wallpaper.cool.ads.Banner.showBannerAdmob
import com.zallenia.color.call.wallpaper.cool.ads.Banner.showBannerMix
import com.zallenia.color.call.wallpaper.cool.utils.AppUtils
import com.zallenia.color.call.wallpaper.cool.utils.WallpaperCacheUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AdsHelper {
    var bannerEnabled = true
    @JvmField var themeInterstitialReady = true
    var nativeEnabled = true
    var interstitialEnabled = true
    var rewardedEnabled = true
    var admobRewardedEnabled = true
    var openAppAdEnabled = true
    var designClickCount = 2
    var adLoading = false
    var bannerLoadPending = true
    var splashAdShown = false
    var rewardedAd: MaxRewardedAd? = null
    var interstitialShowCount = 0

    /**
     * Fires and forgets on a fresh IO scope, always tagging the revenue as appOpen whatever ad
     * produced it.
     */
    fun sendAdmobRevenue(context: Context, adValue: AdValue, adapterResponseInfo: AdapterResponseInfo?) {
        CoroutineScope(Dispatchers.IO).launch {
            context.sentAdmobRevenueData(adValue, "appOpen", adapterResponseInfo)
        }
    }

    /**
     * When the user is not ad-free and banners are enabled, the AdMob and the mixed banner loaders
     * are both launched concurrently into the same container and placeholder. freeMemory runs
     * right after the launch, not after loading.
     */
    fun showBanner(activity: Activity,adLayout: FrameLayout, shimmerFrameLayout: ShimmerFrameLayout) {
        if (!AppUtils.isAdFree(activity) && bannerEnabled) {
            if (!AppUtils.isAdFree(activity)) {
                CoroutineScope(Dispatchers.IO).launch {
                   showBannerAdmob(activity, adLayout, shimmerFrameLayout)
                }
                WallpaperCacheUtils.freeMemory()
            } else {
                adLayout.visibility = View.GONE
                adLayout.removeAllViews()
                shimmerFrameLayout.visibility = View.GONE
                shimmerFrameLayout.removeAllViews()
            }
            CoroutineScope(Dispatchers.IO).launch {
                showBannerMix(activity, adLayout, shimmerFrameLayout)
            }
        } else {
            // Ad-free users or disabled banners get both views hidden and emptied so no blank slot
            // remains.
            adLayout.visibility = View.GONE
            shimmerFrameLayout.visibility = View.GONE
            adLayout.removeAllViews()
            shimmerFrameLayout.removeAllViews()
        }
    }

    /**
     * The dialog is built with type 0 before the checks but is only handed on when the ad may be
     * shown; otherwise the callback gets false at once.
     */
    fun showRewarded(
        context: FragmentActivity,
        adLoadCallback: (Boolean) -> Unit
    ) {
        val dialog = AdLoadingDialog(context, 0)
            if (!AppUtils.isAdFree(context) && rewardedEnabled) {
                CoroutineScope(Dispatchers.Main).launch {
                    MAXRewarded.showMaxRewarded(context, dialog, adLoadCallback)
                }
            } else {
                adLoadCallback.invoke(false)
            }

    }

}
