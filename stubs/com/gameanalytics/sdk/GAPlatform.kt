// Stand-in for the GameAnalytics SDK GAPlatform (not served here).
package com.gameanalytics.sdk

import android.app.Activity

object GAPlatform {
    @JvmStatic
    fun initialize(activity: Activity) = Unit
}
