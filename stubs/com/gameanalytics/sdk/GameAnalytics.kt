// Stand-in for the GameAnalytics SDK (not served here): sends nothing.
package com.gameanalytics.sdk

object GameAnalytics {
    @JvmStatic
    fun initialize(gameKey: String, secretKey: String) = Unit

    @JvmStatic
    fun setEnabledInfoLog(enabled: Boolean) = Unit

    @JvmStatic
    fun setEnabledVerboseLog(enabled: Boolean) = Unit
}
