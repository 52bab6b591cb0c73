/*
 * Shows a Google Mobile Ads interstitial as soon as it loads, and reports false through callback
 * if the load fails.
 */
package com.zallenia.color.call.wallpaper.cool.ads

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback(
    private val callback: (Boolean) -> Unit,
    private val context: Context,
    private val event: String,
    private val kind: Int,
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        callback.invoke(false)
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        // The content callback is attached before show is called, so the ad's shown, dismissed and
        // failed events reach it.
        interstitialAd.fullScreenContentCallback = InterstitialFullScreenCallback(kind, callback)
        // context must be an Activity, because any other Context makes this cast throw.
        val activity = context as Activity
        interstitialAd.show(activity)
        interstitialAd.onPaidEventListener = InterstitialPaidListener(context, interstitialAd, event, kind)
    }
}
