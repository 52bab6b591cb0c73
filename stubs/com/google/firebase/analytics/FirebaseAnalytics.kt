// Stand-in for Firebase Analytics (not served here): keeps consent and logs events to logcat only while analytics storage is granted; sends nothing.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import java.util.EnumMap

class FirebaseAnalytics private constructor() {
    enum class ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }
    enum class ConsentStatus { GRANTED, DENIED }

    private val consent = EnumMap<ConsentType, ConsentStatus>(ConsentType::class.java)

    fun setConsent(consentSettings: Map<ConsentType, ConsentStatus?>) {
        synchronized(consent) {
            for ((type, status) in consentSettings) if (status != null) consent[type] = status
        }
    }

    fun logEvent(name: String, params: Bundle?) {
        // Events are collected by default unless analytics storage was denied.
        val allowed = synchronized(consent) { consent[ConsentType.ANALYTICS_STORAGE] != ConsentStatus.DENIED }
        if (allowed) Log.d("FirebaseAnalytics", "event $name ${params ?: ""}")
    }

    /** The tree's obfuscated name for [logEvent], arguments swapped. */
    fun a(params: Bundle, name: String) = logEvent(name, params)

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance

        internal fun get(): FirebaseAnalytics = instance
    }
}
