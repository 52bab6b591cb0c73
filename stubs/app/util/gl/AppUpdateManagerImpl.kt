// Stand-in for the Play in-app update manager, in the package the tree uses. With no
// store to ask, the store's version is the installed one (the manifest versionCode): no update.
package app.util.gl

import android.app.Activity
import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener

class AppUpdateManagerImpl(context: Context) : AppUpdateManager {
    private val appContext = context.applicationContext ?: context

    override val appUpdateInfo: Task<AppUpdateInfo>
        get() = try {
            val info = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
            val installed = PackageInfoCompat.getLongVersionCode(info).toInt()
            Tasks.forResult(AppUpdateInfo(installed, AppUpdateInfo.UPDATE_NOT_AVAILABLE, AppUpdateInfo.INSTALL_STATUS_UNKNOWN))
        } catch (e: Exception) {
            Tasks.forException(e)
        }

    /** The tree's name for [appUpdateInfo] (reached as update.UpdateManagerFactory.create(ctx)). */
    fun fetchUpdateInfo(): Task<AppUpdateInfo> = appUpdateInfo

    /** No install ever runs here, so no listener is ever held or told anything. */
    override fun unregisterListener(listener: InstallStateUpdatedListener) = Unit

    /** startUpdateFlowForResult: without the store no update flow can start. */
    fun startUpdateFlowForResult(info: AppUpdateInfo, appUpdateType: Int, activity: Activity, requestCode: Int): Boolean = false
}
