// Stand-in for the Adjust SDK AdjustConfig (not served here).
package com.adjust.sdk

import android.content.Context

class AdjustConfig(val context: Context, val appToken: String, val environment: String) {
    var logLevel: LogLevel = LogLevel.INFO
        private set
    var sendInBackground = false
        private set

    fun setLogLevel(level: LogLevel) {
        logLevel = level
    }

    fun setSendInBackground(enabled: Boolean) {
        sendInBackground = enabled
    }

    companion object {
        const val ENVIRONMENT_SANDBOX = "sandbox"
        const val ENVIRONMENT_PRODUCTION = "production"
    }
}
