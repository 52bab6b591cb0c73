/*
 * Receives the outcome of an app-open ad load and writes it into the shared AppOpenAdManager,
 * clearing its isLoading flag on both success and failure.
 */
package com.zallenia.color.call.wallpaper.cool

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AdLoadCallback(
    private val manager: AppOpenAdManager
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdLoaded(ad: AppOpenAd) {
        manager.appOpenAd = ad
        manager.isLoading = false
        // loadTime records when this ad arrived.
        manager.loadTime = com.google.firebase.crashlytics.internal.common.LogHelper.currentTimeMillis()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        manager.isLoading = false
        debugLog("onAdFailedToLoad: " + " myApp" +loadAdError.message)
    }

}

/**
 * Debug logger that writes under the AppOpenAdManager tag.
 */
internal fun debugLog(message: String) {
    Log.d("AppOpenAdManager", message)
}
