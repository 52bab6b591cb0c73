/*
 * Receives the splash open-ad load result for MainActivity: a failure continues straight into the
 * app, while a success stores the ad on the activity, attaches AdFullScreenCallback with action 0
 * and shows it.
 */
package com.zallenia.color.call.wallpaper.cool.ui.splash

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import app.callbacks.CallbackDispatcher

class AppOpenLoadCallback(
    private val activity: MainActivity
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        // Open ad failed to load
        activity.continueToApp()
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)
        activity.appOpenAd = ad
        try {
            // The callback is set before show so the showed and dismissed events reach
            // MainActivity; the paid listener is attached only after show.
            ad.fullScreenContentCallback = AdFullScreenCallback(activity, 0)
            activity.appOpenAd?.show(activity)
            activity.appOpenAd?.onPaidEventListener = CallbackDispatcher(activity, 28)
        } catch (e: Throwable) {
            // Failures are ignored
        }
    }
}
