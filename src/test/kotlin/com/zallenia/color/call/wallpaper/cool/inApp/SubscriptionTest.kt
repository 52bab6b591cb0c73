/*
 * Checks the paywall reached from settings against BillingStandIn. Its purchase and list of
 * launched product flows are reset before each test, and the purchase is cleared again after.
 * openPaywall opens the dashboard, taps settings and then the premium button, confirms
 * SubscriptionFragment is on top, and clears started activities. This lets assertNothingChanged
 * require that no subscription flag was stored, no activity was started and the paywall is still
 * shown.
 */
package com.zallenia.color.call.wallpaper.cool.inApp

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingStandIn
import com.android.billingclient.api.Purchase
import com.zallenia.color.call.wallpaper.cool.AppHost
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ui.inApp.SubscriptionFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    private lateinit var dashboard: Activity
    /**
     * A getter, so each use returns the current application's shadow for started-activity checks.
     */
    private val app get() = shadowOf(AppHost.context as Application)

    @Before
    fun unpaid() {
        AppHost.connectWifi()
        BillingStandIn.setPurchase(null)
        BillingStandIn.launchedFlows.clear()
        AppHost.prefs().edit().putBoolean("isOnboardingShown", true).commit()
    }

    @After
    fun noPurchase() = BillingStandIn.setPurchase(null)

    /** Dashboard, its settings button, then "Go premium". */
    private fun openPaywall(): View {
        dashboard = AppHost.dashboard()
        dashboard.findViewById<View>(R.id.settingBtn).performClick()
        AppHost.advance(300)
        AppHost.visibleFragments(dashboard).last().requireView().findViewById<View>(R.id.inappBtn).performClick()
        AppHost.advance(300)
        val top = AppHost.visibleFragments(dashboard).last()
        assertEquals(SubscriptionFragment::class.java, top.javaClass)
        // Clearing here keeps activities started while reaching the paywall out of later checks.
        app.clearNextStartedActivities()
        return top.requireView()
    }

    private fun assertNothingChanged() {
        assertFalse(AppHost.prefs().getBoolean("isSubscription", false))
        assertNull(app.nextStartedActivity)
        assertEquals(SubscriptionFragment::class.java, AppHost.visibleFragments(dashboard).last().javaClass)
    }

    @Test
    fun showsTheStorePricesAndAnUnpaidSubscribeChangesNothing() {
        val paywall = openPaywall()
        // The plan texts show the prices the billing client reported, followed by the period.
        assertEquals("$2.49 / Week", paywall.findViewById<TextView>(R.id.plan12).text.toString())
        assertEquals("$24.99 / Year", paywall.findViewById<TextView>(R.id.plan32).text.toString())

        paywall.findViewById<View>(R.id.weeklyPlan).performClick()
        paywall.findViewById<View>(R.id.subscribeBtn).performClick()
        // 1000 ms lets the billing callbacks run before the checks.
        AppHost.advance(1000)
        // Choosing the weekly plan launches exactly one flow, for one_week_subscription.
        assertEquals(listOf("one_week_subscription"), BillingStandIn.launchedFlows)
        assertNothingChanged()
    }

    @Test
    fun aPurchaseSetOnTheStandInIsRefusedByTheSignatureCheck() {
        val paywall = openPaywall()
        // The purchase is set after the paywall opens, so the subscribe tap below is what receives
        // it.
        BillingStandIn.setPurchase(
            Purchase(
                """{"productId":"one_year_subscription","purchaseToken":"token-1","purchaseState":0,"acknowledged":false}""",
                "c2lnbmF0dXJl"
            )
        )
        paywall.findViewById<View>(R.id.subscribeBtn).performClick()
        AppHost.advance(1000)
        // With no plan tapped, the yearly product is the one launched, yet the purchase leaves
        // everything unchanged.
        assertEquals(listOf("one_year_subscription"), BillingStandIn.launchedFlows)
        assertNothingChanged()
    }
}
