package com.zallenia.color.call.wallpaper.cool.ads

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs AdsHelper.interstitialShowCount bookkeeping on an IO coroutine, so the caller returns before the count
 * changes.
 */
fun sendAdjustEvent() {
    CoroutineScope(Dispatchers.IO).launch {
        // The count is raised before the check, so the first call sees 1 and any call past the
        // fifth sends nothing.
        AdsHelper.interstitialShowCount++
        var adjustEvent: AdjustEvent? = null
        // Only the 3rd, 4th and 5th calls report an Adjust event
        when (AdsHelper.interstitialShowCount) {
            3 -> {
                adjustEvent = AdjustEvent("jx348t")
                adjustEvent.callbackId = "cc_Inter_3"
            }

            4 -> {
                adjustEvent = AdjustEvent("onky9i")
                adjustEvent.callbackId = "cc_Inter_4"
            }

            5 -> {
                adjustEvent = AdjustEvent("xeoe9h")
                adjustEvent.callbackId = "cc_Inter_5"
            }
        }
        if (adjustEvent != null) {
            Adjust.trackEvent(adjustEvent)
        }
    }
}
