// Stand-in for the GameAnalytics SDK (not served here): checks its keys and logs locally; sends nothing.
package com.gameanalytics.sdk

import android.util.Log

object GameAnalytics {
    private var infoLog = false
    private var verboseLog = false
    var initialized = false
        private set

    @JvmStatic
    fun initialize(gameKey: String, secretKey: String) {
        check(GAPlatform.context != null) { "GAPlatform.initialize must come first" }
        initialized = gameKey.isNotEmpty() && secretKey.isNotEmpty()
        if (infoLog || verboseLog) Log.i("GameAnalytics", "initialized=$initialized")
    }

    @JvmStatic
    fun setEnabledInfoLog(enabled: Boolean) {
        infoLog = enabled
    }

    @JvmStatic
    fun setEnabledVerboseLog(enabled: Boolean) {
        verboseLog = enabled
    }
}
