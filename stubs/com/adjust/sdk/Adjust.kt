// Stand-in for the Adjust attribution SDK (not served here): tracks and sends nothing.
package com.adjust.sdk

object Adjust {
    @JvmStatic
    fun onCreate(config: AdjustConfig) = Unit

    @JvmStatic
    fun onResume() = Unit

    @JvmStatic
    fun onPause() = Unit

    @JvmStatic
    fun trackEvent(event: AdjustEvent) = Unit

    @JvmStatic
    fun trackAdRevenue(adRevenue: AdjustAdRevenue) = Unit
}
