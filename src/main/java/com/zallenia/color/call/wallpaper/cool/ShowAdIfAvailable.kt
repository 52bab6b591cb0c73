/*
 * Shows the loaded app-open ad after a one-second loading dialog and attaches its full-screen and
 * revenue callbacks. reportPaidEvent then forwards each paid event to AdsHelper along with the
 * loaded adapter's response info.
 */
package com.zallenia.color.call.wallpaper.cool

import android.app.Activity
import com.google.android.gms.ads.AdValue
import com.zallenia.color.call.wallpaper.cool.ads.AdLoadingDialog
import com.zallenia.color.call.wallpaper.cool.ads.AdsHelper
import kotlinx.coroutines.delay

internal suspend fun showAdAfterDelay(
    app: MyApplication,
    activity: Activity,
    appOpenAdManager: AppOpenAdManager,
    onShowAdCompleteListener: CallActionEvent
) {
    app.loadingDialog = AdLoadingDialog(activity, 1)

    // For a finishing activity it returns before setting splashAdShown or showing the dialog,
    // though the dialog is already stored in app.loadingDialog.
    val shouldShowAd = !activity.isFinishing

    if (!shouldShowAd) {
        return
    }
    AdsHelper.splashAdShown = true
    app.loadingDialog?.show()
    delay(1000)
    appOpenAdManager.appOpenAd?.show(activity)
    // Callbacks are attached after show is called, and a null ad skips all three calls.
    appOpenAdManager.appOpenAd?.fullScreenContentCallback = FullScreenAdCallback(appOpenAdManager,onShowAdCompleteListener,activity)
    appOpenAdManager.appOpenAd?.onPaidEventListener = PaidEventAndPurchaseListener(activity,appOpenAdManager)
}

internal fun reportPaidEvent(
    activity: Activity,
    appOpenAdManager: AppOpenAdManager,
    adValue: AdValue
) {
    AdsHelper.sendAdmobRevenue(
        activity, adValue, appOpenAdManager
            .appOpenAd
            ?.responseInfo
            ?.loadedAdapterResponseInfo
    )
}
