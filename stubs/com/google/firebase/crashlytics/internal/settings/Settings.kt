// Stand-ins for Crashlytics Settings and SettingsJsonTransform (service, not rebuilt).
package com.google.firebase.crashlytics.internal.settings

import androidx.core.view.SessionData
import androidx.work.CurrentTimeProvider
import e1.FeatureFlagData
import org.json.JSONObject

/**
 * Arguments are dropped; Crashlytics' Settings keeps them as fields.
 */
class Settings(
    expiresAtMillis: Long,
    sessionData: SessionData,
    featureFlags: FeatureFlagData,
    onDemandUploadRatePerMinute: Double,
    onDemandBackoffBase: Double,
    onDemandBackoffStepDurationSeconds: Int,
)

interface SettingsJsonTransform {
    fun buildFromJson(timeProvider: CurrentTimeProvider, json: JSONObject): Settings
}
