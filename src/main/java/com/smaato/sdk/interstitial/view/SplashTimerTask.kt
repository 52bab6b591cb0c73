package com.smaato.sdk.interstitial.view

import com.zallenia.color.call.wallpaper.cool.ui.splash.MainActivity
import java.util.TimerTask

/**
 * The splash timer's task: when the wait (no app-open ad) is over, kind 2 goes on to the app on
 * the main thread.
 */
class SplashTimerTask(
    private val activity: MainActivity,
    private val kind: Int
) : TimerTask() {

    override fun run() {
        when (kind) {
            2 -> activity.runOnUiThread { activity.continueToApp() }
        }
    }
}
