// Stand-in for Play in-app update AppUpdateManagerFactory (the Play Store is not reachable here).
package com.google.android.play.core.appupdate

import android.content.Context
import app.util.gl.AppUpdateManagerImpl

object AppUpdateManagerFactory {
    @JvmStatic
    fun create(context: Context): AppUpdateManager = AppUpdateManagerImpl(context)
}
