package com.zallenia.color.call.wallpaper.cool.ads

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingStandIn
import com.android.billingclient.api.Purchase
import com.zallenia.color.call.wallpaper.cool.AppHost
import com.zallenia.color.call.wallpaper.cool.MyApplication
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.DashboardMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import wallpaperserver.WallpaperServer

/** Ad call sites with the no-fill stand-ins: each flow goes on; a premium user gets no ad call. */
@RunWith(RobolectricTestRunner::class)
class AdFlowsTest {
    private lateinit var server: WallpaperServer

    @Before
    fun setUp() {
        // Ad switches as before remote config answers (an earlier splash may have turned them off).
        AdsHelper.interstitialEnabled = true
        AdsHelper.themeInterstitialReady = true
        AdsHelper.bannerEnabled = true
        AdsHelper.splashAdShown = false
        AdsHelper.adLoading = false
        MaxInterstitial.interstitialAd = null
        MaxInterstitial.failCount = 0
        server = AppHost.startServer()
        AppHost.connectWifi()
        AppHost.prefs().edit().putBoolean("isOnboardingShown", true).commit()
    }

    @After
    fun tearDown() {
        server.close()
        BillingStandIn.setPurchase(null)
    }

    /** The call-themes tab as the splash opens it, once its grid shows themes. */
    private fun themesTab(): DashboardMainActivity {
        val activity = AppHost.dashboard()
        repeat(60) { if (activity.grid().childCount == 0) AppHost.advance(50) }
        return activity
    }

    private fun DashboardMainActivity.grid() = findViewById<RecyclerView>(R.id.themeRV)

    private fun DashboardMainActivity.shown() = AppHost.visibleFragments(this).last().javaClass.simpleName

    private fun adDialogs() = ShadowDialog.getShownDialogs().filterIsInstance<AdLoadingDialog>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aThemeTapWaitsForTheInterstitialThenWithNoAdOpensThePreview() {
        val dashboard = themesTab()
        val banner = dashboard.findViewById<FrameLayout>(R.id.adViewBanner)
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals(1, banner.childCount)
        dashboard.grid().getChildAt(0).performClick()
        // Only the tasks up to the dialog: once its looping animation runs, idle() moves the clock on.
        while (adDialogs().isEmpty()) shadowOf(Looper.getMainLooper()).runOneTask()
        assertTrue(adDialogs().single().isShowing)
        assertEquals("CallThemeFragment", dashboard.shown())
        AppHost.advance(300)
        assertFalse(adDialogs().single().isShowing)
        assertEquals("ThemePreviewFragment", dashboard.shown())
    }

    @Test
    fun aPremiumUserGetsNoAdCall() {
        AppHost.prefs().edit().putBoolean("isSubscription", true).commit()
        // The store holds the subscription too, so the purchase check on resume keeps it.
        BillingStandIn.setPurchase(
            Purchase("""{"productId":"one_week_subscription","purchaseToken":"t","acknowledged":true}""", "s")
        )
        val dashboard = themesTab()
        val banner = dashboard.findViewById<FrameLayout>(R.id.adViewBanner)
        assertEquals(View.GONE, banner.visibility)
        assertEquals(0, banner.childCount)
        assertEquals(View.GONE, dashboard.findViewById<View>(R.id.shimmerFrameContainer).visibility)
        dashboard.grid().getChildAt(0).performClick()
        idle()
        assertEquals("ThemePreviewFragment", dashboard.shown())
        assertTrue(adDialogs().isEmpty())
        assertTrue(AppHost.prefs().getBoolean("isSubscription", false))
    }

    @Test
    fun comingToTheForegroundWithNoAppOpenAdLetsTheAppGoOn() {
        val dashboard = themesTab()
        val app = dashboard.application as MyApplication
        // Robolectric starts no content providers, so ProcessLifecycleOwner never reports the app
        // coming to the foreground: hand the app's observer the event the process would.
        app.lifecycleObserver.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)
        assertTrue(app.appOpenAdManager.isLoading)
        AppHost.advance(300)
        assertFalse(app.appOpenAdManager.isLoading)
        assertNull(app.appOpenAdManager.appOpenAd)
        assertTrue(adDialogs().none { it.isShowing })
        assertEquals("CallThemeFragment", dashboard.shown())
        // The next time round it asks again.
        app.lifecycleObserver.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)
        assertTrue(app.appOpenAdManager.isLoading)
    }
}
