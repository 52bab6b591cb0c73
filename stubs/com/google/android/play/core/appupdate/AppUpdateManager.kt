// Stand-in for Play in-app update AppUpdateManager (the Play Store is not reachable here).
package com.google.android.play.core.appupdate

import app.util.gl.AppUpdateInfo
import com.google.android.gms.tasks.Task
import com.google.android.play.core.install.InstallStateUpdatedListener

interface AppUpdateManager {
    val appUpdateInfo: Task<AppUpdateInfo>

    fun unregisterListener(listener: InstallStateUpdatedListener)
}
