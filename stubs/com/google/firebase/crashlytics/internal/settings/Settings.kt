// Stand-ins for Crashlytics Settings and SettingsJsonTransform (service, not rebuilt).
package com.google.firebase.crashlytics.internal.settings

import androidx.core.view.a0_2
import androidx.work.p_2
import e1.CachePolicy
import org.json.JSONObject

class Settings(
    expiresAtMillis: Long,
    sessionData: a0_2,
    featureFlags: CachePolicy,
    onDemandUploadRatePerMinute: Double,
    onDemandBackoffBase: Double,
    onDemandBackoffStepDurationSeconds: Int,
)

interface SettingsJsonTransform {
    fun buildFromJson(timeProvider: p_2, json: JSONObject): Settings
}
