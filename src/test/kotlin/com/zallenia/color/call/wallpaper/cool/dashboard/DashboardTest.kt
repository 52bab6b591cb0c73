/*
 * Drives DashboardMainActivity under Robolectric through the AppHost helpers. Each test opens the
 * dashboard with a CHECK_INTENT_FROM code through dashboard() and acts on its views. It then lets
 * the main looper run with AppHost.advance before reading the topmost visible fragment. setUp runs
 * first: it connects Wi-Fi and marks onboarding as shown in preferences, so the dashboard starts
 * online and past the first-run screens. The tests cover tab and settings navigation, the first
 * screen for each code, back handling with the exit sheet, the offline redirect to
 * NoInternetActivity, and the values handed to Constants.activeCallback after a dialer role
 * request.
 */
package com.zallenia.color.call.wallpaper.cool.dashboard

import android.app.Activity
import android.app.role.RoleManager
import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings
import android.view.View
import com.zallenia.color.call.wallpaper.cool.AppHost
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.activities.NoInternetActivity
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.DashboardMainActivity
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.customize.CustomizeFragment
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.myDesign.MyDesignFragment
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.theme.CallThemeFragment
import com.zallenia.color.call.wallpaper.cool.ui.inApp.SubscriptionFragment
import com.zallenia.color.call.wallpaper.cool.ui.language.ChooseLanguageFragment
import com.zallenia.color.call.wallpaper.cool.ui.onBoarding.OnBoardingFragment
import com.zallenia.color.call.wallpaper.cool.ui.setting.SettingFragment
import com.zallenia.color.call.wallpaper.cool.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    @Before
    fun setUp() {
        AppHost.connectWifi()
        // commit() writes synchronously, so the flag is stored before any dashboard reads it.
        AppHost.prefs().edit().putBoolean("isOnboardingShown", true).commit()
    }

    /**
     * Runs 200 ms of looper time after launch so navigation to the first screen has settled before
     * anything is asserted.
     */
    private fun dashboard(from: Int) = AppHost.dashboard(from).also { AppHost.advance(200) }

    /**
     * The last visible fragment is taken to be the one on top.
     */
    private fun DashboardMainActivity.shown() = AppHost.visibleFragments(this).last()

    /**
     * Clicks, then advances 100 ms so the fragment transaction and title change started by the
     * click have run.
     */
    private fun DashboardMainActivity.tap(view: View) {
        view.performClick()
        AppHost.advance(100)
    }

    @Test
    fun eachTabAndTheSettingsButtonShowTheirDestinationWithItsChrome() {
        val d = dashboard(0)
        val b = d.binding
        // A lambda, so visibilities are read again on each call, in the order settings button,
        // bottom bar, ad layout, title. The first check compares only the first three, leaving the
        // title's visibility on the call-themes tab unasserted.
        val chrome = { listOf(b.settingBtn, b.bottomNavView, b.adLayout, b.title).map { it.visibility } }
        assertTrue(d.shown() is CallThemeFragment)
        assertEquals(List(3) { View.VISIBLE }, chrome().take(3))

        d.tap(b.bottomNavView.findViewById(R.id.customizeFragment))
        assertTrue(d.shown() is CustomizeFragment)
        assertEquals(List(4) { View.VISIBLE }, chrome())
        assertEquals("Customize", b.title.text)

        d.tap(b.bottomNavView.findViewById(R.id.myDesignFragment))
        assertTrue(d.shown() is MyDesignFragment)
        assertEquals("My design", b.title.text)

        d.tap(b.bottomNavView.findViewById(R.id.callThemeFragment))
        assertTrue(d.shown() is CallThemeFragment)
        // The call-themes tab shows an empty title.
        assertEquals("", b.title.text)

        d.tap(b.settingBtn)
        assertTrue(d.shown() is SettingFragment)
        // Settings hides all four chrome views.
        assertEquals(List(4) { View.GONE }, chrome())
    }

    @Test
    fun checkIntentFromPicksTheFirstScreen() {
        // Maps each CHECK_INTENT_FROM code to the fragment the dashboard must show first; codes 22
        // and 55 both lead to settings.
        val expected = mapOf(
            0 to CallThemeFragment::class.java, 10 to SubscriptionFragment::class.java,
            11 to OnBoardingFragment::class.java, 12 to ChooseLanguageFragment::class.java,
            22 to SettingFragment::class.java, 33 to MyDesignFragment::class.java,
            55 to SettingFragment::class.java,
        )
        // Each iteration launches a fresh dashboard, and the message names the code that failed.
        for ((from, fragment) in expected) assertEquals("from $from", fragment, dashboard(from).shown().javaClass)
        // Code 33 must also move the bottom bar's selection to the My design tab, not only show
        // its fragment.
        assertEquals(R.id.myDesignFragment, dashboard(33).binding.bottomNavView.selectedItemId)
    }

    @Test
    fun backOpensTheExitSheetOnATabAndStepsBackElsewhere() {
        val d = dashboard(0)
        d.tap(d.binding.settingBtn)
        // From settings, back returns to the call-themes tab without showing the exit sheet.
        d.onBackPressedDispatcher.onBackPressed()
        AppHost.advance(100)
        assertTrue(d.shown() is CallThemeFragment)
        assertFalse(d.bottomSheetExitDialog.isShowing)

        // On a tab, back opens the exit sheet instead of leaving; cancel closes it and the
        // activity is not finishing.
        d.onBackPressedDispatcher.onBackPressed()
        assertTrue(d.bottomSheetExitDialog.isShowing)
        d.tap(d.bottomSheetExitDialog.findViewById(R.id.button_cancel)!!)
        assertFalse(d.bottomSheetExitDialog.isShowing)
        assertFalse(d.isFinishing)

        // The first-run language screen has no back button: back offers to leave instead.
        AppHost.prefs().edit().clear().commit()
        // Clearing preferences removed the onboarding flag, so code 12 opens the first-run
        // language screen.
        val firstRun = dashboard(12)
        firstRun.onBackPressedDispatcher.onBackPressed()
        assertTrue(firstRun.bottomSheetExitDialog.isShowing)
    }

    @Test
    fun offlineOpensTheNoInternetScreen() {
        val cm = AppHost.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Empty capabilities on the active network make the device read as offline.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        dashboard(0)
        // The dashboard starts NoInternetActivity itself; nextStarted returns the intent it sent.
        val next = AppHost.nextStarted()!!
        assertEquals(NoInternetActivity::class.java.name, next.component!!.className)

        // The same intent is launched twice. On the first screen, okay opens Wi-Fi settings and
        // finishes; on the second, back finishes it.
        val settings = AppHost.launch(next) as NoInternetActivity
        settings.binding.okay.performClick()
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(settings).nextStartedActivity.action)
        assertTrue(settings.isFinishing)
        val back = AppHost.launch(next) as NoInternetActivity
        back.onBackPressedDispatcher.onBackPressed()
        assertTrue(back.isFinishing)
    }

    @Test
    fun theDialerRoleRequestAnswersTheCallerWith22Or0() {
        val d = dashboard(0)
        AppHost.offerDialerRole(d)
        val answers = ArrayList<Int?>()
        // Records every value the dashboard reports, in order, across both rounds.
        Constants.activeCallback = { answers.add(it) }

        // One round per role result: RESULT_OK must produce 22 and RESULT_CANCELED 0.
        for (result in listOf(Activity.RESULT_OK, Activity.RESULT_CANCELED)) {
            val shadow = shadowOf(d)
            // Drains activities started earlier, so the list below holds only this round's.
            while (shadow.nextStartedActivity != null) Unit
            // With the phone-state permission refused, the pending callback is invoked with 11.
            // The role request is expected to follow.
            AppHost.refusePhoneStatePermission(d) { Constants.pendingCallback!!(11) }
            // Beside the permission request, one screen only: the role request.
            val started = generateSequence { shadow.nextStartedActivity }.map { it.action }.toList()
            // Apart from the permission request action, exactly one role request must have been
            // started.
            assertEquals(listOf(RoleManager.ACTION_REQUEST_ROLE), started - "android.content.pm.action.REQUEST_PERMISSIONS")
            // Takes the result request with code 200 and drains the rest so the next round starts
            // empty; receiveResult then delivers this round's result to the activity.
            val request = generateSequence { shadow.nextStartedActivityForResult }.first { it.requestCode == 200 }
            while (shadow.nextStartedActivityForResult != null) Unit
            shadow.receiveResult(request.intent, result, null)
        }
        assertEquals(listOf(22, 0), answers)
    }
}
