/*
 * Drives one AppLovin MAX interstitial show. Display dismisses the loading dialog and sets
 * adLoading. Hiding or a display failure drops owner.interstitialAd, asks owner to load a fresh
 * ad, and reports true or false through callback. A hide with a nonzero type also resets the gate
 * that showMaxInterstitialTheme counts through.
 */
package com.zallenia.color.call.wallpaper.cool.ads

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.zallenia.color.call.wallpaper.cool.ads.AdsHelper.adLoading
import com.zallenia.color.call.wallpaper.cool.ads.AdsHelper.themeInterstitialReady
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MaxInterstitialListener(
    private val dialog: AdLoadingDialog,
    private val owner: MaxInterstitial,
    private val context: Context,
    private val callback: (Boolean) -> Unit,
    private val type: Int,
) : MaxAdListener {

    override fun onAdLoaded(ad: MaxAd) {}

    override fun onAdDisplayed(ad: MaxAd) {
        adLoading = true
        if (dialog.isShowing) dialog.dismiss()
        CoroutineScope(Dispatchers.IO).launch {
            sendAdjustEvent()
        }
    }

    override fun onAdHidden(ad: MaxAd) {
        adLoading = false
        // The field must be cleared first, because loadInterstitial only creates a new ad while
        // interstitialAd is null.
        owner.interstitialAd = null
        owner.loadInterstitial(context)
        callback.invoke(true)
        if (type != 0) {
            MaxInterstitial.failCount = 0
            themeInterstitialReady = false
            InterstitialTimer().start()
        }
    }

    override fun onAdClicked(ad: MaxAd) {}

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        if (dialog.isShowing) dialog.dismiss()
        owner.interstitialAd = null
        owner.loadInterstitial(context)
        callback.invoke(false)
    }
}
