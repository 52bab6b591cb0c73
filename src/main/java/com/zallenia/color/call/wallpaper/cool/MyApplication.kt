/*
 * Application entry point that initializes Mobile Ads off the main thread, creates the
 * AppOpenAdManager, configures Adjust and tracks the started activity. It registers itself for
 * activity callbacks and adds AppOpenLifecycleObserver to the process lifecycle. That observer
 * reads currentActivity and appOpenAdManager on each foreground, so both are prepared here.
 */
package com.zallenia.color.call.wallpaper.cool

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.google.android.gms.ads.MobileAds
import com.zallenia.color.call.wallpaper.cool.ads.AdLoadingDialog
import com.zallenia.color.call.wallpaper.cool.ads.AdsHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyApplication : Application(),
    Application.ActivityLifecycleCallbacks, LifecycleObserver
{
    lateinit var appOpenAdManager: AppOpenAdManager
    var currentActivity: Activity? = null
    var loadingDialog: AdLoadingDialog? = null
    val lifecycleObserver = AppOpenLifecycleObserver(this)

    override fun onCreate() {
        super.onCreate()
        // runCatching swallows any initialization failure so startup continues, and the empty
        // completion callback ignores the status.
        CoroutineScope(Dispatchers.IO).launch {
             runCatching {
                 MobileAds.initialize(this@MyApplication) {
                 }
             }
        }
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
        appOpenAdManager = AppOpenAdManager(this)
        val appToken = getString(R.string.adjust_appToken)
        // Adjust runs in the production environment with verbose logging and may send events while
        // the app is in the background.
        val config = AdjustConfig(this,appToken, AdjustConfig.ENVIRONMENT_PRODUCTION)
        config.setLogLevel(LogLevel.VERBOSE)
        config.setSendInBackground(true)
        Adjust.onCreate(config)
    }

    override fun onActivityResumed(activity: Activity) {
        Adjust.onResume()
    }

    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
    }

    // Once AdsHelper.splashAdShown is true, currentActivity stops updating and keeps the last
    // activity started before that.
    override fun onActivityStarted(activity: Activity) {
        if (!AdsHelper.splashAdShown) {
            currentActivity = activity
        }
    }

    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
