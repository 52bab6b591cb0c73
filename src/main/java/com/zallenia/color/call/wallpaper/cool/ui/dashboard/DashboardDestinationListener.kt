/*
 * Adjusts the dashboard chrome each time the navigation destination changes, toggling the settings
 * button, bottom navigation, ad layout and title on the activity's binding. The call theme,
 * customize and my design screens show these views, while the customize view-all screen and every
 * unlisted destination hide them.
 */
package com.zallenia.color.call.wallpaper.cool.ui.dashboard

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.utils.makeGone
import com.zallenia.color.call.wallpaper.cool.utils.makeVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DashboardDestinationListener(private val activity: DashboardMainActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        CoroutineScope(Dispatchers.Main).launch {
        }
        when (destination.id) {
            R.id.callThemeFragment -> {
                activity.binding.apply {
                    settingBtn.makeVisible()
                    bottomNavView.makeVisible()
                    adLayout.makeVisible()
                    // Title visibility is not touched here, so the title keeps whatever visibility
                    // the previous destination left; only its text is replaced.
                    title.text = activity.resources.getString(R.string.emptyString)
                }
            }

            R.id.customizeFragment -> {
                activity.binding.apply {
                    settingBtn.makeVisible()
                    bottomNavView.makeVisible()
                    adLayout.makeVisible()
                    title.makeVisible()
                    title.text = activity.resources.getString(R.string.customize)
                }
            }

            R.id.myDesignFragment -> {
                activity.binding.apply {
                    settingBtn.makeVisible()
                    bottomNavView.makeVisible()
                    adLayout.makeVisible()
                    title.makeVisible()
                    title.text = activity.resources.getString(R.string.my_design)
                }
            }

            // This branch hides the same four views as the fallback branch but keeps the title's
            // current text.
            R.id.customizeViewAllFragment -> {
                activity.binding.apply {
                    settingBtn.makeGone()
                    bottomNavView.makeGone()
                    title.makeGone()
                    adLayout.makeGone()
                }
            }

            else -> {
                activity.binding.apply {
                    settingBtn.makeGone()
                    title.makeGone()
                    bottomNavView.makeGone()
                    adLayout.makeGone()
                    title.text = activity.resources.getString(R.string.emptyString)
                }
            }
        }
    }
}
