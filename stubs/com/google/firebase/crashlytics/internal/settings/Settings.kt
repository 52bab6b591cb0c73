// Stand-ins for renamed Crashlytics Settings and SettingsJsonTransform (service, not rebuilt).
package com.google.firebase.crashlytics.internal.settings

import androidx.core.view.a0_2
import androidx.work.p_2
import e1.CachePolicy
import org.json.JSONObject

class a(
    expiresAtMillis: Long,
    sessionData: a0_2,
    featureFlags: CachePolicy,
    onDemandUploadRatePerMinute: Double,
    onDemandBackoffBase: Double,
    onDemandBackoffStepDurationSeconds: Int,
)

interface d_2 {
    fun b(timeProvider: p_2, json: JSONObject): a
}
