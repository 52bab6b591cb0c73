// Stand-in for the Adjust SDK AdjustConfig (not served here).
package com.adjust.sdk

import android.content.Context

class AdjustConfig(context: Context, appToken: String, environment: String) {
    fun setLogLevel(level: LogLevel) = Unit

    fun setSendInBackground(enabled: Boolean) = Unit

    companion object {
        const val ENVIRONMENT_PRODUCTION = "production"
    }
}
