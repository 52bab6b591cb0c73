/*
 * Handles the result of an app update check, branching on the activity's initialCount. With 0 it
 * only reads installStatus. With 1 it calls startUpdateFlowForResult through the activity's
 * appUpdateManager, passing initialCount (then 1) and updateRequestCode, but only when
 * updateAvailability is 3 and the activity is not finishing. checkUpdateHandler casts its untyped
 * argument to AppUpdateInfo, so any other type throws ClassCastException.
 */
package com.zallenia.color.call.wallpaper.cool

import android.content.IntentSender
import app.util.gl.AppUpdateInfo
import app.util.gl.AppUpdateManagerImpl
import java.lang.reflect.InvocationTargetException

class CheckUpdateCallback(private val activity: BaseActivity<*>) : (AppUpdateInfo) -> Unit {
    override fun invoke(updateInfo: AppUpdateInfo) {
        when (activity.initialCount) {
            0 -> {
                updateInfo.installStatus
            }

            1 -> {
                // Resume an update that is already in progress
                if ((updateInfo).updateAvailability == 3 && !activity.isFinishing) {
                    // An InvocationTargetException is dropped silently, and a SendIntentException
                    // only prints its stack trace, so either way the callback returns normally.
                    try {
                        (activity.appUpdateManager)?.let {
                            (it as AppUpdateManagerImpl).startUpdateFlowForResult(
                                updateInfo, activity.initialCount, activity,
                                activity.updateRequestCode
                            )
                        }
                    } catch (e: InvocationTargetException) {
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}

/** The update check's success handler in the form OnSuccessAdapter takes. */
fun checkUpdateHandler(activity: BaseActivity<*>): (Any?) -> Unit = { info -> CheckUpdateCallback(activity).invoke(info as AppUpdateInfo) }
