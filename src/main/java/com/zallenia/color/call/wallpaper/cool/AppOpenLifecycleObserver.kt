/*
 * Tries to show an app-open ad on the activity last recorded by MyApplication each time the whole
 * process comes to the foreground.
 */
package com.zallenia.color.call.wallpaper.cool

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class AppOpenLifecycleObserver(
    private val app: MyApplication
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // ON_START is the only event handled. With no recorded activity nothing is shown, and
            // an exception from the ad manager is printed, not propagated.
            Lifecycle.Event.ON_START -> {
                val activity = app.currentActivity
                if (activity != null) {
                    try {
                        app.appOpenAdManager
                            .showAdIfAvailable(activity)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {
            }
        }
    }
}
