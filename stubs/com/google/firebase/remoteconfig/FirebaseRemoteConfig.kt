// Stand-in for Firebase Remote Config (not served here): nothing is fetched or activated; every
// value reads as the static default.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase

class FirebaseRemoteConfig private constructor() {
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    /** No fetched config exists, so nothing is activated: the task succeeds with false. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /** The static default for a boolean. */
    fun getBoolean(key: String): Boolean = false

    companion object {
        internal val instance = FirebaseRemoteConfig()
    }
}

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.instance

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()
