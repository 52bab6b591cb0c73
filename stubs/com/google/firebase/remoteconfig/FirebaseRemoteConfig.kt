// Stand-in for Firebase Remote Config (not served here): nothing is ever fetched from a server and
// the app sets no in-app defaults, so fetchAndActivate completes with nothing activated and every
// value reads as the static default.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase

class FirebaseRemoteConfig private constructor() {
    var configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        configSettings = settings
        return Tasks.forResult(null)
    }

    /** No fetched config exists, so nothing is activated: the task succeeds with false. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getBoolean(key: String): Boolean = DEFAULT_VALUE_FOR_BOOLEAN

    companion object {
        const val DEFAULT_VALUE_FOR_BOOLEAN = false
        internal val instance = FirebaseRemoteConfig()
    }
}

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.instance

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()
