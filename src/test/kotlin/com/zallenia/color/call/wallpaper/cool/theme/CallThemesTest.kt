/*
 * Robolectric tests that drive the dashboard's call-theme grid against a local WallpaperServer.
 * start() clears cached files, starts the server, connects Wi-Fi through AppHost, marks onboarding
 * as shown and opens the dashboard, then waits for the first four themes so that each test begins
 * with the grid settled. Helpers read the ThemeDiffAdapter's current list, take the top visible
 * fragment as the screen, tap grid rows and type chips, and set the write-settings app-op through
 * the AppOpsManager shadow. The tests cover chip filtering, paging on scroll, the apply flow's
 * permission dialog that leads to CustomizePreviewFragment, and applying a theme as the
 * home-screen wallpaper from the theme list.
 */
package com.zallenia.color.call.wallpaper.cool.theme

import android.app.Activity
import android.app.AppOpsManager
import android.app.WallpaperManager
import android.app.role.RoleManager
import android.graphics.BitmapFactory
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zallenia.color.call.wallpaper.cool.AppHost
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.models.ThemeWallpapers
import com.zallenia.color.call.wallpaper.cool.ui.customizePreview.CustomizePreviewFragment
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.DashboardMainActivity
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.theme.ThemeDiffAdapter
import com.zallenia.color.call.wallpaper.cool.ui.themePreview.ThemeListFragment
import com.zallenia.color.call.wallpaper.cool.ui.themePreview.ThemePreviewFragment
import com.zallenia.color.call.wallpaper.cool.utils.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import wallpaperserver.WallpaperServer

/** The call-themes tab (chips, paged grid) and the theme preview / theme list it opens. */
@RunWith(RobolectricTestRunner::class)
class CallThemesTest {
    /**
     * Started by start() before each test and closed by stop() after it.
     */
    private lateinit var server: WallpaperServer
    private lateinit var dash: DashboardMainActivity

    @Before
    fun start() {
        // Constants.cachedFiles is static and so outlives a test, so it is emptied before the
        // server starts and the dashboard loads.
        Constants.cachedFiles.clear()
        server = AppHost.startServer()
        AppHost.connectWifi()
        // commit() writes synchronously, so the flag is stored before dashboard() starts the
        // activity.
        AppHost.prefs().edit().putBoolean("isOnboardingShown", true).commit()
        dash = AppHost.dashboard()
        // Page 1 (2 themes) leaves room in the grid, so page 2 follows; then nothing is in flight.
        AppHost.waitFor { themes().size == 4 }
    }

    @After
    fun stop() = server.close()

    /**
     * A getter, so each access looks the view up again in the current dashboard.
     */
    private val grid get() = dash.findViewById<RecyclerView>(R.id.themeRV)
    /**
     * currentList holds only themes, and itemCount can be larger: the 25-theme list in the paging
     * test gives 27 items.
     */
    private fun themes(): List<ThemeWallpapers> = (grid.adapter as ThemeDiffAdapter).currentList
    /**
     * The last visible fragment counts as the current screen, so a preview pushed on top of the
     * grid is the one returned.
     */
    private fun screen() = AppHost.visibleFragments(dash).last()
    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, such as one
     * scrolled off screen, and the !! then fails the test.
     */
    private fun tapTheme(position: Int) = grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    /**
     * Only laid-out chip children are scanned, and the first one whose visible texts contain the
     * label is clicked; first() throws if no chip matches.
     */
    private fun chip(label: String) {
        val chips = dash.findViewById<RecyclerView>(R.id.avatarRecyclerView)
        (0 until chips.childCount).map { chips.getChildAt(it) }
            .first { label in AppHost.visibleTexts(it) }.performClick()
    }
    /**
     * Sets how the shadowed AppOpsManager reports OPSTR_WRITE_SETTINGS for this app's uid and
     * package.
     */
    private fun writeSettings(mode: Int) = shadowOf(dash.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), dash.packageName, mode)

    @Test
    fun eachChipShowsOnlyItsTypeAndAllShowsThemAll() {
        // server-data holds 3 themes of each type, 2 a page: both pages of the type are shown.
        for ((label, type) in listOf("GIF" to "gif", "Videos" to "mp4", "Images" to "png")) {
            chip(label)
            // A single page holds 2 themes, so requiring 3 themes of the one type proves that the
            // type's second page arrived as well.
            AppHost.waitFor { themes().size == 3 && themes().all { it.type == type } }
        }
        chip("All")
        // "All" is checked by the presence of more than one type, not by a count.
        AppHost.waitFor { themes().map { it.type }.toSet().size > 1 }
    }

    @Test
    fun scrollingDownLoadsTheNextPagesUntilTheLast() {
        // scrollBy only moves the grid once content extends below the viewport, so the test waits
        // for that first.
        AppHost.waitFor { grid.canScrollVertically(1) }
        grid.scrollBy(0, 5000)
        AppHost.waitFor { themes().size > 4 }
        // Each poll scrolls again so that the next page is requested, until all 9 themes (3 types
        // of 3) are loaded; the longer timeout covers several page loads.
        AppHost.waitFor(10000) {
            grid.scrollBy(0, 5000)
            themes().size == 9
        }
        // After a further pause, the list must still hold exactly 9 themes with distinct
        // backgrounds: no page is loaded twice and none is added after the last.
        AppHost.advance(500)
        assertEquals(9, themes().distinctBy { it.background }.size)
        assertEquals(9, themes().size)
        // 25 themes: ad rows at 12 and 25, and the last theme on row 26.
        assertEquals(27, ThemeDiffAdapter { _, _ -> }.apply { submitList(List(25) { themes()[it % 9] }) }.itemCount)
    }

    @Test
    fun applyAsksForDialerAndWriteSettingsThenOpensTheCustomisePreview() {
        // Write-settings starts out denied, so the permission dialog must send the user to the
        // system settings screen.
        writeSettings(AppOpsManager.MODE_ERRORED)
        val theme = themes()[0]
        tapTheme(0)
        AppHost.waitFor { screen() is ThemePreviewFragment }
        // Apply is pressed only after the preview's screen, accept and reject images have
        // drawables.
        AppHost.waitFor {
            listOf(R.id.itemMobileScreen, R.id.acceptBtn, R.id.rejectBtn)
                .all { dash.findViewById<ImageView>(it).drawable != null }
        }
        dash.findViewById<View>(R.id.applyButton).performClick()
        // The first dialog's apply button opens the permissions dialog, which becomes the latest
        // dialog and is kept for both switches.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.applyButton).performClick()
        val permissions = ShadowDialog.getLatestDialog()

        permissions.findViewById<View>(R.id.writeSettingsSwitch).performClick()
        // The switch starts ACTION_MANAGE_WRITE_SETTINGS for a result; the test grants the op and
        // then delivers RESULT_OK, as the user returning would.
        val settings = shadowOf(dash).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.intent.action)
        writeSettings(AppOpsManager.MODE_ALLOWED)
        shadowOf(dash).receiveResult(settings.intent, Activity.RESULT_OK, null)
        AppHost.advance(200)
        // With only write-settings granted, the app stays on the theme preview.
        assertTrue(screen() is ThemePreviewFragment)

        // The storage switch is clicked inside AppHost.grantDialerRole, and only after that does
        // the customise preview open.
        AppHost.grantDialerRole(dash) {
            permissions.findViewById<View>(R.id.storageSwitch).performClick()
        }
        AppHost.waitFor { screen() is CustomizePreviewFragment }
        // The static previewUrl must carry the background of the theme that was tapped.
        assertEquals(theme.background, CustomizePreviewFragment.previewUrl)
    }

    @Test
    fun theThemeListAppliesTheTappedThemeAsWallpaperAndInThePreview() {
        chip("Images")
        AppHost.waitFor { themes().size == 3 && themes().all { it.type == "png" } }
        // Position 2 is the third image theme, so the theme-list screen has to scroll to it.
        val theme = themes()[2]
        tapTheme(2)
        AppHost.waitFor { screen() is ThemeListFragment }
        // The carousel scrolls to the tapped card and snaps it into place.
        AppHost.advance(2000)
        dash.findViewById<View>(R.id.applyButton).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.wallpaperButton).performClick()
        // Choosing the home screen sets only the FLAG_SYSTEM bitmap, which is why the lock bitmap
        // is checked to be null.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.homeScreenText).performClick()

        val wallpapers = shadowOf(WallpaperManager.getInstance(dash))
        AppHost.waitFor { ShadowToast.getTextOfLatestToast() == "Wallpaper updated" }
        val home = wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM)!!
        val served = BitmapFactory.decodeFile("server-data/images/" + theme.background!!.substringAfterLast('/'))
        // A pixel of the decoded served file is compared with the centre of the home wallpaper, so
        // the image that was set has to match the tapped theme.
        assertEquals(served.getPixel(27, 48), home.getPixel(home.width / 2, home.height / 2))
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK))

        // The second apply runs with write-settings allowed and the dialer role held, so only the
        // confirm dialog is clicked before the customise preview opens.
        writeSettings(AppOpsManager.MODE_ALLOWED)
        AppHost.offerDialerRole(dash)
        shadowOf(dash.getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_DIALER)
        dash.findViewById<View>(R.id.applyButton).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.applyButton).performClick()
        AppHost.waitFor { screen() is CustomizePreviewFragment }
        assertEquals(theme.background, CustomizePreviewFragment.previewUrl)
    }
}
