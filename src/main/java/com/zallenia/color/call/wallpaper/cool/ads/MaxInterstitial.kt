package com.zallenia.color.call.wallpaper.cool.ads

import android.app.Activity
import android.content.Context
import com.applovin.mediation.ads.MaxInterstitialAd
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ads.AdsHelper.interstitialEnabled
import com.zallenia.color.call.wallpaper.cool.ads.AdsHelper.themeInterstitialReady
import com.zallenia.color.call.wallpaper.cool.utils.WallpaperCacheUtils
import com.zallenia.color.call.wallpaper.cool.utils.isAdDisabled
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds one shared Max interstitial. loadInterstitial is a no-op while one is held, so listeners
 * clear interstitialAd before reloading.
 */
object MaxInterstitial {

    var interstitialAd: MaxInterstitialAd? = null
    var failCount = 0

    /** A show callback for callers that go on once the ad is gone, shown or not. */
    interface InterstitialAdCallback : (Boolean) -> Unit {
        fun onDismissed()

        override fun invoke(shown: Boolean) = onDismissed()
    }

    fun loadInterstitial(context: Context) {
        if (!context.isAdDisabled() && interstitialEnabled && interstitialAd == null) {
            // context must be an Activity here or the cast throws.
            interstitialAd = MaxInterstitialAd(context.getString(R.string.interstitialMax), context as Activity)
            interstitialAd?.loadAd()
            interstitialAd?.setListener(retrofit2.a())
        }
    }

    fun showMaxInterstitial(context: Context, event: String, callback: (Boolean) -> Unit) {
        if (!context.isAdDisabled() && interstitialEnabled) {
            try {
                // If anything throws before the coroutine launches, the throwable is swallowed and
                // callback is not called.
                val dialog = AdLoadingDialog(context, 0)
                // Memory is freed before the full-screen ad is shown.
                WallpaperCacheUtils.freeMemory()
                CoroutineScope(Dispatchers.Main).launch {
                    showMaxInterstitialAd(
                        dialog,
                        context,
                        event,
                        callback
                    )
                }
            } catch (_: Throwable) {
            }
        } else callback.invoke(false)
    }

    // Counts calls until more than four have passed, then lets the ad show
    fun showMaxInterstitialTheme(context: Context, event: String, callback: (Boolean) -> Unit) {
        // failCount only grows while themeInterstitialReady is off. Starting from 0, calls one to four
        // return false, and the fifth call sets themeInterstitialReady and may show the ad.
        if (!themeInterstitialReady) {
            failCount++
            if (failCount > 4) themeInterstitialReady = true
        }
        // Even after the count passes four, disabled ads or a disabled interstitial still make
        // callback return false.
        if (!context.isAdDisabled() && interstitialEnabled && themeInterstitialReady) {
            try {
                val dialog = AdLoadingDialog(context, 0)
                CoroutineScope(Dispatchers.Main).launch {
                    showMaxInterstitialThemeAd(
                        dialog,
                        context,
                        event,
                        callback
                    )
                }
            } catch (_: Throwable) {
            }
        } else callback.invoke(false)
    }
}
