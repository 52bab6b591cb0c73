/*
 * Runs the first-launch path under Robolectric. startApp builds the launcher MainActivity, takes
 * the intent it started and opens it as DashboardMainActivity, while open launches any intent and
 * advances 300 ms. Preferences carry state between steps: languageKey and languageByNameKey hold
 * the chosen language, and isOnboardingShown records finished onboarding. Picking a language
 * finishes the dashboard and starts a new one whose CHECK_INTENT_FROM says where to resume.
 * shown() doubles as an assertion that exactly one fragment of the requested type is visible.
 */
package com.zallenia.color.call.wallpaper.cool.firstrun

import android.content.Intent
import android.view.View
import com.zallenia.color.call.wallpaper.cool.AppHost
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.DashboardMainActivity
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.theme.CallThemeFragment
import com.zallenia.color.call.wallpaper.cool.ui.language.ChooseLanguageFragment
import com.zallenia.color.call.wallpaper.cool.ui.onBoarding.OnBoardingFragment
import com.zallenia.color.call.wallpaper.cool.ui.setting.SettingFragment
import com.zallenia.color.call.wallpaper.cool.ui.splash.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FirstRunTest {
    @Before
    fun online() = AppHost.connectWifi()

    /** Starts the app at its launcher and opens the dashboard the splash hands on to. */
    private fun startApp(): DashboardMainActivity {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The intent the splash started is launched by hand to get the dashboard instance.
        return open(AppHost.nextStarted()!!)
    }

    private fun open(intent: Intent) = (AppHost.launch(intent) as DashboardMainActivity).also { AppHost.advance(300) }

    private inline fun <reified F> DashboardMainActivity.shown(): F =
        AppHost.visibleFragments(this).filterIsInstance<F>().single()

    @Test
    fun choosingALanguageStoresItAndRestartsTheDashboardInIt() {
        val first = startApp()
        val language = first.shown<ChooseLanguageFragment>().binding
        // On first run the language screen hides its back button and keeps Set disabled before any
        // row is picked.
        assertEquals(View.GONE, language.toolbar.backButton.visibility)
        assertFalse(language.setButton.isEnabled)
        language.languageRecyclerView.getChildAt(3).performClick() // German
        language.setButton.performClick()

        assertEquals("de", AppHost.prefs().getString("languageKey", null))
        assertEquals("German", AppHost.prefs().getString("languageByNameKey", null))
        // Set stores both the code and the display name, finishes this dashboard, and starts a
        // fresh one with code 11, which opens onboarding.
        assertTrue(first.isFinishing)
        val restart = AppHost.nextStarted()!!
        assertEquals(11, restart.getIntExtra("CHECK_INTENT_FROM", -1))
        val again = open(restart)
        again.shown<OnBoardingFragment>()
        // The bottom bar title is checked in the chosen language, showing the stored choice took
        // effect on restart.
        assertEquals("Anrufdesigns", again.binding.bottomNavView.menu.findItem(R.id.callThemeFragment).title)
    }

    @Test
    fun onboardingNextWalksThreePagesMarksItDoneAndASecondStartSkipsBoth() {
        // With a language already stored, code 11 opens onboarding directly.
        AppHost.prefs().edit().putString("languageKey", "en").putString("languageByNameKey", "English").commit()
        val dashboard = open(Intent(AppHost.context, DashboardMainActivity::class.java).putExtra("CHECK_INTENT_FROM", 11))
        val onBoarding = dashboard.shown<OnBoardingFragment>().binding
        assertEquals(3, onBoarding.indicator.childCount)
        // Each of the three Next taps moves one page. The flag stays false until the last tap,
        // which sets it and shows the call-themes tab.
        for (page in 0..2) {
            assertEquals(page, onBoarding.onBoardingViewPager.currentItem)
            assertFalse(AppHost.prefs().getBoolean("isOnboardingShown", false))
            onBoarding.nextButton.performClick()
            AppHost.advance(100)
        }
        assertTrue(AppHost.prefs().getBoolean("isOnboardingShown", false))
        dashboard.shown<CallThemeFragment>()
        assertEquals(View.VISIBLE, dashboard.binding.bottomNavView.visibility)

        // A fresh launch now lands straight on the call-themes destination, skipping both language
        // and onboarding.
        val second = startApp()
        assertEquals(R.id.callThemeFragment, second.mNavController.currentDestination?.id)
        second.shown<CallThemeFragment>()
    }

    @Test
    fun aSavedLanguageIsPreselectedAndSetGoesBackToTheSettingsTab() {
        AppHost.prefs().edit().putString("languageKey", "de").putString("languageByNameKey", "German")
            .putBoolean("isOnboardingShown", true).commit()
        val dashboard = open(Intent(AppHost.context, DashboardMainActivity::class.java).putExtra("CHECK_INTENT_FROM", 0))
        dashboard.binding.settingBtn.performClick()
        AppHost.advance(100)
        dashboard.shown<SettingFragment>().binding.languageBtn.performClick()
        AppHost.advance(100)
        val language = dashboard.shown<ChooseLanguageFragment>()
        assertEquals(View.VISIBLE, language.binding.toolbar.backButton.visibility)
        // The saved German entry is preselected at adapter index 3, while Set stays disabled
        // before any tap.
        assertEquals(3, language.mLanguageAdapter.selectedIndex)
        assertFalse(language.binding.setButton.isEnabled)
        language.binding.languageRecyclerView.getChildAt(2).performClick() // Spanish
        language.binding.setButton.performClick()

        assertEquals("es", AppHost.prefs().getString("languageKey", null))
        val restart = AppHost.nextStarted()!!
        // Opened from settings, the restart carries code 22, so the new dashboard returns to
        // settings.
        assertEquals(22, restart.getIntExtra("CHECK_INTENT_FROM", -1))
        open(restart).shown<SettingFragment>()
    }
}
