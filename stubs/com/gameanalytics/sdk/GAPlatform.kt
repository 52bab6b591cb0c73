// Stand-in for the GameAnalytics SDK GAPlatform (not served here).
package com.gameanalytics.sdk

import android.app.Activity
import android.content.Context

object GAPlatform {
    var context: Context? = null
        private set

    @JvmStatic
    fun initialize(activity: Activity) {
        context = activity.applicationContext
    }
}
