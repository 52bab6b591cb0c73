// Stand-in for the Adjust attribution SDK (not served here): keeps the session state and the tracked items on the device; sends nothing.
package com.adjust.sdk

import android.util.Log

object Adjust {
    private var config: AdjustConfig? = null
    private var resumed = false

    @JvmStatic
    fun onCreate(config: AdjustConfig) {
        this.config = config
        log("initialised in ${config.environment}")
    }

    @JvmStatic
    fun onResume() {
        resumed = true
    }

    @JvmStatic
    fun onPause() {
        resumed = false
    }

    @JvmStatic
    fun trackEvent(event: AdjustEvent) {
        log("event ${event.eventToken} (${event.callbackId})")
    }

    @JvmStatic
    fun trackAdRevenue(adRevenue: AdjustAdRevenue) {
        log("ad revenue ${adRevenue.source} ${adRevenue.revenue} ${adRevenue.currency} ${adRevenue.adRevenueNetwork}")
    }

    private fun log(message: String) {
        val level = config?.logLevel ?: return
        if (level <= LogLevel.DEBUG) Log.d("Adjust", message)
    }
}
