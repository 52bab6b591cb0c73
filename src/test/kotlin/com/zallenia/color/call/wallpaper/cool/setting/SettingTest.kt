/*
 * Covers the settings screen and the links it and the paywall open. openSettings marks onboarding
 * done, opens the dashboard and taps the settings button. screen() asserts the type of the top
 * visible fragment before returning its view, so each navigation step also checks where it landed.
 * The first test stores the vibrate and flash switches and hides the flash row without a camera
 * flash. The second registers handler activities with the shadow package manager so view, share
 * and store intents resolve, then reads each started intent from the application's shadow.
 */
package com.zallenia.color.call.wallpaper.cool.setting

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.CompoundButton
import android.widget.RatingBar
import android.widget.TextView
import com.zallenia.color.call.wallpaper.cool.AppHost
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ui.inApp.SubscriptionFragment
import com.zallenia.color.call.wallpaper.cool.ui.language.ChooseLanguageFragment
import com.zallenia.color.call.wallpaper.cool.ui.setting.SettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingTest {
    /**
     * Set by openSettings; screen() reads its fragments, so openSettings must run first.
     */
    private lateinit var dashboard: Activity

    @Before
    fun online() = AppHost.connectWifi()

    /** The dashboard as the splash opens it on a later run, then its settings button. */
    private fun openSettings(): View {
        AppHost.prefs().edit().putBoolean("isOnboardingShown", true).commit()
        dashboard = AppHost.dashboard()
        dashboard.findViewById<View>(R.id.settingBtn).performClick()
        AppHost.advance(300)
        return screen(SettingFragment::class.java)
    }

    private fun screen(kind: Class<*>): View {
        val top = AppHost.visibleFragments(dashboard).last()
        assertEquals(kind, top.javaClass)
        return top.requireView()
    }

    @Test
    fun showsAndStoresTheSwitchesAndTheLanguage() {
        // Declaring a flash makes the flash row visible on the first open.
        shadowOf(AppHost.context.packageManager).setSystemFeature("android.hardware.camera.flash", true)
        // Vibrate starts on and flash off; languageByNameKey supplies the text shown in the
        // language row.
        AppHost.prefs().edit().putBoolean("IS_VIBRATE_ACTIVE", true).putBoolean("IS_FLASH_ACTIVE", false)
            .putString("languageByNameKey", "Deutsch").commit()
        var settings = openSettings()
        val vibrate = settings.findViewById<CompoundButton>(R.id.vibrateSwitch)
        val flash = settings.findViewById<CompoundButton>(R.id.flashSwitch)
        assertTrue(vibrate.isChecked)
        assertFalse(flash.isChecked)
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.flashLt).visibility)
        assertEquals("Deutsch", settings.findViewById<TextView>(R.id.languageName).text.toString())

        // Each tap flips its switch, and the new value is written to preferences.
        vibrate.performClick()
        flash.performClick()
        AppHost.advance(100)
        assertFalse(AppHost.prefs().getBoolean("IS_VIBRATE_ACTIVE", true))
        assertTrue(AppHost.prefs().getBoolean("IS_FLASH_ACTIVE", false))

        // Back leaves settings; on a phone without a camera flash the flash row is hidden.
        settings.findViewById<View>(R.id.backBtn).performClick()
        AppHost.advance(300)
        // The feature is removed before reopening. The reopened screen hides the flash row, and
        // vibrate shows the off state saved above.
        shadowOf(AppHost.context.packageManager).setSystemFeature("android.hardware.camera.flash", false)
        dashboard.findViewById<View>(R.id.settingBtn).performClick()
        AppHost.advance(300)
        settings = screen(SettingFragment::class.java)
        assertEquals(View.GONE, settings.findViewById<View>(R.id.flashLt).visibility)
        assertFalse(settings.findViewById<CompoundButton>(R.id.vibrateSwitch).isChecked)
    }

    @Test
    fun linksShareAndRatingFireTheirIntents() {
        // An installed browser, share target and store to take each intent.
        val pm = shadowOf(AppHost.context.packageManager)
        // One activity registered for https and market views and for plain-text sends takes every
        // intent below.
        val handler = ComponentName("org.example.handler", "org.example.handler.Main")
        pm.addActivityIfNotPresent(handler)
        pm.addIntentFilterForActivity(handler, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
            addDataScheme("market")
        })
        pm.addIntentFilterForActivity(handler, IntentFilter(Intent.ACTION_SEND, "text/plain").apply {
            addCategory(Intent.CATEGORY_DEFAULT)
        })
        val app = shadowOf(AppHost.context as android.app.Application)
        val settings = openSettings()
        // Clears intents started while opening settings, so each nextStartedActivity below returns
        // the one from the click just before it.
        app.clearNextStartedActivities()

        settings.findViewById<View>(R.id.privacyPolicyBtn).performClick()
        assertEquals("https://apps.example/web/policy", app.nextStartedActivity.dataString)
        settings.findViewById<View>(R.id.termsConditions).performClick()
        // Terms on the settings screen opens the same page as the privacy policy.
        assertEquals("https://apps.example/web/policy", app.nextStartedActivity.dataString)
        settings.findViewById<View>(R.id.shareBtn).performClick()
        val share = app.nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // The share text ends with a store link built from the package name.
        assertEquals(
            "Hey check out my app at: https://play.google.com/store/apps/details?id=com.zallenia.color.call.wallpaper.cool",
            share.getStringExtra(Intent.EXTRA_TEXT)
        )

        // Rate: no stars asks for a rating and keeps the sheet; five stars open the store page.
        settings.findViewById<View>(R.id.rateUsBtn).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.buttonRateUs).performClick()
        // The toast text includes its quotation marks.
        assertEquals("\"Please select rating out of five!\"", ShadowToast.getTextOfLatestToast())
        assertTrue(sheet.isShowing)
        sheet.findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        sheet.findViewById<View>(R.id.buttonRateUs).performClick()
        // Five stars opens a market link for the package and closes the sheet.
        assertEquals("market://details?id=com.zallenia.color.call.wallpaper.cool", app.nextStartedActivity.dataString)
        assertFalse(sheet.isShowing)
        // With no store app, the store's web page opens instead.
        pm.removeActivity(handler)
        val browser = ComponentName("org.example.browser", "org.example.browser.Main")
        pm.addActivityIfNotPresent(browser)
        pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
        })
        // A new sheet is opened, since the last one closed after rating.
        settings.findViewById<View>(R.id.rateUsBtn).performClick()
        ShadowDialog.getLatestDialog().apply {
            findViewById<RatingBar>(R.id.ratingBar).rating = 5f
            findViewById<View>(R.id.buttonRateUs).performClick()
        }
        assertEquals("https://play.google.com/store/apps/details?id=com.zallenia.color.call.wallpaper.cool", app.nextStartedActivity.dataString)

        settings.findViewById<View>(R.id.languageBtn).performClick()
        AppHost.advance(300)
        // The language screen's back button returns to settings, which the next screen() call
        // confirms.
        screen(ChooseLanguageFragment::class.java).findViewById<View>(R.id.backBtn).performClick()
        AppHost.advance(300)

        // The subscription screen's own links.
        screen(SettingFragment::class.java).findViewById<View>(R.id.inappBtn).performClick()
        AppHost.advance(300)
        val paywall = screen(SubscriptionFragment::class.java)
        paywall.findViewById<View>(R.id.privacyPolicy).performClick()
        assertEquals("https://apps.example/web/policy", app.nextStartedActivity.dataString)
        // Manage subscription opens the store's subscriptions page, and terms here opens a
        // different page from the settings screen's terms.
        paywall.findViewById<View>(R.id.manageSubscription).performClick()
        assertEquals("https://play.google.com/store/account/subscriptions", app.nextStartedActivity.dataString)
        paywall.findViewById<View>(R.id.termsConditions).performClick()
        assertEquals("https://apps.example/web/termmsandconditions", app.nextStartedActivity.dataString)
        // Close returns to settings.
        paywall.findViewById<View>(R.id.closeBtn).performClick()
        AppHost.advance(300)
        screen(SettingFragment::class.java)
    }
}
