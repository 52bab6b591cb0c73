// Stand-ins for renamed Crashlytics Settings and SettingsJsonTransform (service, not rebuilt).
package com.google.firebase.crashlytics.internal.settings

import androidx.core.view.SessionData
import androidx.work.CurrentTimeProvider
import e1.FeatureFlagData
import org.json.JSONObject

class a(
    expiresAtMillis: Long,
    sessionData: SessionData,
    featureFlags: FeatureFlagData,
    onDemandUploadRatePerMinute: Double,
    onDemandBackoffBase: Double,
    onDemandBackoffStepDurationSeconds: Int,
)

interface d_2 {
    fun b(timeProvider: CurrentTimeProvider, json: JSONObject): a
}
