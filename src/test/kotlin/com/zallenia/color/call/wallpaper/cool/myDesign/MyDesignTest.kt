/*
 * Tests the My design tab with two SavedListModel entries written as JSON under savedListKey, the
 * first also stored as the applied design. start() builds both designs from the local server's
 * media URLs, opens the dashboard and switches tabs. It then waits until the two rows read Applied
 * and Apply. The screen, row and labels helpers read the top fragment and that list.
 * AdsHelper.designClickCount is zeroed first, and the server is closed after each test.
 */
package com.zallenia.color.call.wallpaper.cool.myDesign

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zallenia.color.call.wallpaper.cool.AppHost
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ads.AdsHelper
import com.zallenia.color.call.wallpaper.cool.models.SavedListModel
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.DashboardMainActivity
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.myDesign.MyDesignFragment
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.theme.CallThemeFragment
import com.zallenia.color.call.wallpaper.cool.ui.savedDelete.DeleteThemeFragment
import com.zallenia.color.call.wallpaper.cool.utils.AppUtils
import com.zallenia.color.call.wallpaper.cool.utils.WallpaperCacheUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import wallpaperserver.WallpaperServer

/** The My design tab with two saved designs, the first applied, and the saved design screen. */
@RunWith(RobolectricTestRunner::class)
class MyDesignTest {
    private lateinit var server: WallpaperServer
    private lateinit var dash: DashboardMainActivity
    private lateinit var first: SavedListModel
    private lateinit var second: SavedListModel

    @Before
    fun start() {
        // The count lives on AdsHelper itself, so it is zeroed before each test.
        AdsHelper.designClickCount = 0
        server = AppHost.startServer()
        val url = server.url() + "/media"
        first = SavedListModel("$url/images/1.png", "$url/buttons/accept_1.png", "$url/buttons/reject_1.png", "")
        second = SavedListModel("$url/gifs/2.gif", "$url/buttons/accept_2.png", "$url/buttons/reject_2.png", null)
        AppHost.prefs().edit().putBoolean("isOnboardingShown", true)
            .putString("savedListKey", AppUtils.gson.toJson(listOf(first, second))).commit()
        // Storing the first design as applied is what gives its row the Applied label.
        AppUtils.saveAppliedDesign(AppHost.context, first)
        AppHost.connectWifi()
        dash = AppHost.dashboard()
        dash.findViewById<View>(R.id.myDesignFragment).performClick()
        // Waits for both rows to be bound; labels() yields null for a row without a holder.
        AppHost.waitFor { screen() is MyDesignFragment && labels() == listOf("Applied", "Apply") }
    }

    @After
    fun stop() = server.close()

    private fun screen() = AppHost.visibleFragments(dash).last()
    /**
     * Null while the list has no holder bound at position i.
     */
    private fun row(i: Int) = dash.findViewById<RecyclerView>(R.id.savedRecyclerView).findViewHolderForAdapterPosition(i)?.itemView
    private fun labels() = (0..1).map { row(it)?.findViewById<TextView>(R.id.applyButton)?.text?.toString() }

    @Test
    fun applyStoresTheOtherDesignOnceTheDialerRoleIsGranted() {
        // The click happens inside grantDialerRole, and the applied design is still the first one
        // there.
        AppHost.grantDialerRole(dash) {
            row(1)!!.findViewById<View>(R.id.applyButton).performClick()
            assertEquals(first, AppUtils.getAppliedDesign(dash))
        }
        // After the grant the labels swap, and the second design is stored as applied.
        AppHost.waitFor { labels() == listOf("Apply", "Applied") }
        assertEquals(second, AppUtils.getAppliedDesign(dash))
    }

    @Test
    fun deleteRemovesTheOpenedDesignAndCreateOpensTheCallThemes() {
        // Tapping the second row's image card opens DeleteThemeFragment.
        row(1)!!.findViewById<View>(R.id.imageCard).performClick()
        AppHost.waitFor { screen() is DeleteThemeFragment }
        dash.findViewById<View>(R.id.deleteIcon).performClick()
        // The delete confirmation is the latest dialog shown.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.deleteButton).performClick()
        AppHost.waitFor { screen() is MyDesignFragment }
        assertEquals("Delete Successfully", ShadowToast.getTextOfLatestToast())
        // Only the first design remains saved.
        assertEquals(listOf(first), AppUtils.getSavedDesigns(dash))

        // Create leaves My design for the call-themes tab.
        dash.findViewById<View>(R.id.createBtn).performClick()
        AppHost.waitFor { screen() is CallThemeFragment }
        // Both screens took their permission callback back with their views.
        assertNull(WallpaperCacheUtils.activeCallback)
    }
}
