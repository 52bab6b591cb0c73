/*
 * Loads and shows an app-open ad for MyApplication, gated on network, the activity in front and
 * the shared AdsHelper flags. loadAd marks isLoading, builds an Ad Manager request and passes this
 * manager to AdLoadCallback. showAdIfAvailable either starts a load and closes the loading dialog
 * when no fresh ad is held, or launches showAdAfterDelay on the main thread. FullScreenAdCallback
 * writes appOpenAd and calls back into loadAd and dismissDialog, so these members act as state
 * shared between the two classes.
 */
package com.zallenia.color.call.wallpaper.cool

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.crashlytics.internal.common.LogHelper
import com.zallenia.color.call.wallpaper.cool.activities.NoInternetActivity
import com.zallenia.color.call.wallpaper.cool.ads.AdsHelper
import com.zallenia.color.call.wallpaper.cool.ui.callScreen.CallActivity
import com.zallenia.color.call.wallpaper.cool.ui.splash.MainActivity
import com.zallenia.color.call.wallpaper.cool.utils.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppOpenAdManager(private val application: MyApplication) {

    /**
     * Held ad, or null; FullScreenAdCallback nulls it after each dismissal or failed show so
     * isAdAvailable turns false and loadAd may run again.
     */
    var appOpenAd: AppOpenAd? = null
    /**
     * Set before each request so overlapping loadAd calls return without a second request.
     */
    var isLoading = false
    /**
     * Compared in isAdAvailable: loaded at t, the ad still counts at t + 14,399,999 ms and expires
     * at t + 14,400,000.
     */
    var loadTime: Long = 0

    fun loadAd(context: Context) {
        // No load while offline, while an ad or CallActivity is on screen, while any load is already
        // running, or while a fresh ad is held.
        if (AppUtils.isNetworkAvailable(application) && application.currentActivity !is AdActivity && application.currentActivity !is CallActivity &&
            !AdsHelper.adLoading &&
            !isLoading && !isAdAvailable()
        ) {
            isLoading = true

            val request = AdManagerAdRequest.Builder().build()

            val tag = application.getString(R.string.openapp_adsmob_ad_id)
            // Any exception thrown while starting the load is swallowed, and isLoading stays true.
            runCatching {
                AppOpenAd.load(
                    context, tag, request,
                    AdLoadCallback(this)
                )
            }
        }
    }

    // A loaded ad stays usable for four hours
    fun isAdAvailable(): Boolean {
        // 3600 * 1000 * 4 = 14,400,000 ms; loadTime must come from the same millisecond clock as
        // LogHelper.currentTimeMillis().
        return appOpenAd != null && LogHelper.currentTimeMillis() - loadTime < 3600 * 1000 * 4
    }

    fun showAdIfAvailable(activity: Activity) {
        val showState = retrofit2.a()
        // When a splash ad is already flagged, nothing is loaded or shown here.
        if (!AdsHelper.splashAdShown
        ) {
            // No fresh ad: request one and close the loading dialog rather than leave it waiting.
            if (!isAdAvailable()) {
                loadAd(activity)
                dismissDialog()
                return
            }
            if (!AdsHelper.adLoading) {
                // Shows only over screens other than splash, ad, call and no-internet screens.
                if (application.currentActivity !is MainActivity && application.currentActivity !is AdActivity &&
                    application.currentActivity !is CallActivity && application.currentActivity !is NoInternetActivity
                ) {
                    CoroutineScope(Dispatchers.Main).launch {
                        try {
                            // Exceptions from the delayed show are dropped inside the coroutine.
                            showAdAfterDelay(application, activity, this@AppOpenAdManager, showState)
                        } catch (_: Exception) {
                        }
                    }
                }
            }
        }
    }

    fun dismissDialog() {
        // Checks null and isShowing first; a failing dismiss is caught so callers never see it.
        try {
            if (application.loadingDialog != null &&
                application.loadingDialog!!.isShowing
            ) {
                application.loadingDialog?.dismiss()
            }
        } catch (e: Exception) {
            "dialog.   ${e.message}"
        }
    }
}
