package com.zallenia.color.call.wallpaper.cool

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AdLoadCallback(
    private val manager: AppOpenAdManager
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdLoaded(ad: AppOpenAd) {
        manager.appOpenAd = ad
        manager.isLoading = false
        manager.loadTime = com.google.firebase.crashlytics.internal.common.e_2.b()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        manager.isLoading = false
        debugLog("onAdFailedToLoad: " + " myApp" +loadAdError.message)
    }

}
