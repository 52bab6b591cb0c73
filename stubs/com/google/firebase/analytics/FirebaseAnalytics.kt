// Stand-in for Firebase Analytics (not served here): keeps and sends nothing.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

/**
 * Discards consent and events, unlike real Firebase Analytics.
 */
class FirebaseAnalytics private constructor() {
    enum class ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }
    enum class ConsentStatus { GRANTED }

    fun setConsent(consentSettings: Map<ConsentType, ConsentStatus?>) = Unit

    fun logEvent(name: String, params: Bundle?) = Unit

    companion object {
        internal val instance = FirebaseAnalytics()

        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
