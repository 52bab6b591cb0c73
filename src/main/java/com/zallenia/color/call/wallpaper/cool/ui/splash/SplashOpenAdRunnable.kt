/*
 * Runs one of two splash steps for MainActivity: action 0 starts loading the open ad, with the
 * result going to an AppOpenLoadCallback, and any other action shows a no-connection toast and
 * continues into the app without an ad.
 */
package com.zallenia.color.call.wallpaper.cool.ui.splash

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.utils.WallpaperCacheUtils
import com.zallenia.color.call.wallpaper.cool.utils.showShortToast

class SplashOpenAdRunnable(
    private val activity: MainActivity,
    private val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                try {
                    WallpaperCacheUtils.logEvent("fetchAd")
                    // The callback is kept in an activity field before load, so the non-null
                    // assertion below reads the value just assigned.
                    activity.appOpenLoadCallback = AppOpenLoadCallback(activity)
                    val request = AdRequest.Builder().build()
                    AppOpenAd.load(
                        activity,
                        activity.getString(R.string.openapp_adsmob_ad_id),
                        request,
                        activity.appOpenLoadCallback!!
                    )
                } catch (e: Throwable) {
                    // Failures are ignored
                }
            }
            else -> {
                activity.showShortToast("No internet connection")
                activity.continueToApp()
            }
        }
    }
}
