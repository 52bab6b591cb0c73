/*
 * Handles dashboard clicks, with the action code fixed at construction choosing the behaviour: 0
 * logs an event and opens settings, 1 closes the exit bottom sheet, and any other value closes it
 * and ends the whole process.
 */
package com.zallenia.color.call.wallpaper.cool.ui.dashboard

import android.view.View
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.utils.WallpaperCacheUtils
import kotlin.system.exitProcess

class DashboardClickListener(private val activity: DashboardMainActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                WallpaperCacheUtils.logEvent("Dashboard-Settings")
                activity.mNavController.navigate(R.id.settingFragment)
            }

            1 -> activity.bottomSheetExitDialog.dismiss()

            else -> {
                activity.bottomSheetExitDialog.dismiss()
                activity.finishAffinity()
                activity.finish()
                exitProcess(1)
            }
        }
    }
}
