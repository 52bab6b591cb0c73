/*
 * Drives the splash activity under Robolectric and checks three things: where it sends the user,
 * whether its ad slot shows, and what its store check writes to preferences. Each test builds
 * MainActivity with setup(), then reads the next started intent or the shared preferences through
 * AppHost. The preferences persist between launches within one test, so the order of writes and
 * launches decides what each launch sees.
 */
package com.zallenia.color.call.wallpaper.cool

import android.view.View
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.DashboardMainActivity
import com.zallenia.color.call.wallpaper.cool.ui.splash.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    /**
     * Runs before each test so every splash launch sees a Wi-Fi connection.
     */
    @Before
    fun online() = AppHost.connectWifi()

    /**
     * Launches the splash once, fails unless the next started activity is the dashboard, and
     * returns the route code passed in the intent (-1 when the extra is absent).
     */
    private fun splashRoute(): Int {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The !! makes the test fail outright if the splash started nothing.
        val next = AppHost.nextStarted()!!
        assertEquals(DashboardMainActivity::class.java.name, next.component!!.className)
        return next.getIntExtra("CHECK_INTENT_FROM", -1)
    }

    @Test
    fun firstRunGoesToTheLanguageScreenThenLaterRunsToTheThemes() {
        // With no onboarding flag, the route code is 12; once the flag is committed as true, the
        // next launch gives 0.
        assertEquals(12, splashRoute())
        // commit() writes synchronously, so the second launch already reads the flag.
        AppHost.prefs().edit().putBoolean("isOnboardingShown", true).commit()
        assertEquals(0, splashRoute())
    }

    @Test
    fun premiumSplashShowsNoAdLayout() {
        // The same activity is launched twice with the flag flipped: true must leave the ad layout
        // not VISIBLE, and false must make it VISIBLE.
        AppHost.prefs().edit().putBoolean("isSubscription", true).commit()
        val splash = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNotEquals(View.VISIBLE, splash.binding.adLayout2.visibility)
        AppHost.prefs().edit().putBoolean("isSubscription", false).commit()
        val free = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, free.binding.adLayout2.visibility)
    }

    @Test
    fun resumeCheckStoresTheStorePricesAndRevokesAnUnpaidFlag() {
        AppHost.prefs().edit().putBoolean("isSubscription", true).commit()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        AppHost.advance(1000)
        assertFalse(AppHost.prefs().getBoolean("isSubscription", true))
        assertEquals("$2.49", AppHost.prefs().getString("weeklyPrice", null))
        assertEquals("$24.99", AppHost.prefs().getString("yearlyPrice", null))
    }
}
