package androidx.fragment.app

import android.app.Activity
import androidx.activity.OnBackPressedCallback
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.DashboardMainActivity
import com.zallenia.color.call.wallpaper.cool.utils.AppUtils

/**
 * The app's own back handler, one class for two screens, chosen by kind.
 * 2 = NoInternetActivity: back leaves the app, as its close button does.
 * 3 = DashboardMainActivity: on a main tab, on onboarding and on the first-run language screen
 * (no language saved yet, so it has no back button) back opens the exit sheet; on any other
 * destination it goes one step back in the graph.
 */
class AppBackPressedCallback(private val activity: Activity, private val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (kind) {
            2 -> activity.finishAffinity()
            3 -> {
                val dashboard = activity as DashboardMainActivity
                val navController = dashboard.mNavController
                val current = navController.currentDestination?.id
                val firstRunLanguage = current == R.id.chooseLanguageFragment &&
                    AppUtils.fetchString(dashboard, "languageByNameKey", "").isEmpty()
                if (navController.previousBackStackEntry == null || firstRunLanguage || current in exitDestinations) {
                    dashboard.bottomSheetExitDialog.show()
                } else {
                    navController.popBackStack()
                }
            }
        }
    }

    private val exitDestinations = setOf(
        R.id.callThemeFragment,
        R.id.customizeFragment,
        R.id.myDesignFragment,
        R.id.onBoardingFragment
    )
}
