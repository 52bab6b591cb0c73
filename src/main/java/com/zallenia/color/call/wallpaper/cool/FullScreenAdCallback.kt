/*
 * Handles the app-open ad's full-screen events for AppOpenAdManager. Dismissal and failure to show
 * take the same path: close the loading dialog, drop the held ad, clear AdsHelper.splashAdShown
 * and start a fresh load.
 */
package com.zallenia.color.call.wallpaper.cool

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.zallenia.color.call.wallpaper.cool.ads.AdsHelper

class FullScreenAdCallback(
    private val adManager: AppOpenAdManager,
    private val showListener: CallActionEvent?,
    private val activity: Activity
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        adManager.dismissDialog()
        // Must be cleared before loadAd, which refuses while isAdAvailable still sees an ad.
        adManager.appOpenAd = null
        AdsHelper.splashAdShown = false
        adManager.loadAd(activity)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        adManager.dismissDialog()
        adManager.appOpenAd = null
        AdsHelper.splashAdShown = false
        "onAdFailedToShowFullScreenContent: myApp ${adError.message}"
        adManager.loadAd(activity)
    }

    override fun onAdShowedFullScreenContent() {}
}
