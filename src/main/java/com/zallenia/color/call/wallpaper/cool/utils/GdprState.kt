package com.zallenia.color.call.wallpaper.cool.utils

import android.app.Activity
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.zallenia.color.call.wallpaper.cool.ui.themePreview.CallbackDispatcher

/**
 * Consent step: updates the consent information, shows the consent form when one is required,
 * then runs the block. A failed update is only logged (CallbackDispatcher) and the block is skipped.
 */
class GdprState(private val activity: Activity) {
    val tag = "GdprState"

    fun execute(onDone: () -> Unit) {
        UserMessagingPlatform.getConsentInformation(activity).requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            { UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { onDone() } },
            CallbackDispatcher(this, 0)
        )
    }
}
