/*
 * Follows a design from a theme or the customize tab into the customize preview, through saving,
 * to the applied screen. start() clears WallpaperCacheUtils.cachedFiles and the four static URLs
 * on CustomizePreviewFragment before opening the dashboard, so each test begins with no cached
 * files and no leftover choice. Saved designs are read back by parsing, with Gson, the JSON the
 * app stores under "savedListKey" and "appliedDesignKey". Saving needs the write-settings app op
 * and the dialer role: the first test grants both up front, while the second withholds the op to
 * reach the permission sheet first.
 */
package com.zallenia.color.call.wallpaper.cool.customizePreview

import android.app.Activity
import android.app.AppOpsManager
import android.app.role.RoleManager
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.zallenia.color.call.wallpaper.cool.AppHost
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.models.SavedListModel
import com.zallenia.color.call.wallpaper.cool.models.ThemeWallpapers
import com.zallenia.color.call.wallpaper.cool.ui.applied.AppliedSuccessfulFragment
import com.zallenia.color.call.wallpaper.cool.ui.applied.ThemeWallpapersAdapter
import com.zallenia.color.call.wallpaper.cool.ui.customizePreview.CustomizePreviewFragment
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.DashboardMainActivity
import com.zallenia.color.call.wallpaper.cool.ui.themePreview.ThemePreviewFragment
import com.zallenia.color.call.wallpaper.cool.utils.WallpaperCacheUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import wallpaperserver.WallpaperServer
import java.io.File

/** Issue 9: the customise preview, saving a design, and the applied screen. */
@RunWith(RobolectricTestRunner::class)
class CustomizePreviewTest {
    private lateinit var server: WallpaperServer
    private lateinit var dash: DashboardMainActivity

    @Before
    fun start() {
        // cachedFiles is static, so files noted by an earlier test would otherwise count as
        // already cached.
        WallpaperCacheUtils.cachedFiles.clear()
        server = AppHost.startServer()
        AppHost.connectWifi()
        AppHost.prefs().edit().putBoolean("isOnboardingShown", true).commit()
        CustomizePreviewFragment.previewUrl = null
        CustomizePreviewFragment.acceptButtonUrl = null
        CustomizePreviewFragment.rejectButtonUrl = null
        CustomizePreviewFragment.avatarUrl = null
        dash = AppHost.dashboard()
    }

    @After
    fun stop() = server.close()

    /**
     * Sets the write-settings op to MODE_ALLOWED for this uid and package, and makes the dialer
     * role both available and held.
     */
    private fun grantDialerAndWriteSettings() {
        shadowOf(dash.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), dash.packageName, AppOpsManager.MODE_ALLOWED)
        val roles = dash.getSystemService(RoleManager::class.java)
        shadowOf(roles).addAvailableRole(RoleManager.ROLE_DIALER)
        shadowOf(roles).addHeldRole(RoleManager.ROLE_DIALER)
    }

    private fun click(id: Int) = dash.findViewById<View>(id).performClick()
    private fun list(id: Int) = dash.findViewById<RecyclerView>(id)
    private fun drawable(id: Int) = dash.findViewById<ImageView>(id).drawable
    private fun screen() = AppHost.visibleFragments(dash).last()
    /**
     * Returns null when nothing has been saved; otherwise it decodes the stored array into a list.
     */
    private fun saved(): List<SavedListModel>? = AppHost.prefs().getString("savedListKey", null)
        ?.let { Gson().fromJson(it, Array<SavedListModel>::class.java).toList() }
    private fun applied(): SavedListModel? = AppHost.prefs().getString("appliedDesignKey", null)
        ?.let { Gson().fromJson(it, SavedListModel::class.java) }

    /** Save, then the rewarded dialog's reward button (the ad stand-in has no ad). */
    private fun save() {
        // The rewarded dialog's reward button is pressed. With no ad to show, the save goes ahead,
        // and the 2000 ms covers copying and navigation.
        click(R.id.saveButton)
        AppHost.advance(200)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.getRewardBtn).performClick()
        AppHost.advance(2000)
    }

    @Test
    fun themeToPreviewSaveStoresTheDesignAndTheAppliedScreenSuggestsThemes() {
        // With both permissions granted, save goes straight through without the sheet.
        grantDialerAndWriteSettings()
        AppHost.advance(1000)
        // The first theme opens its preview, and the apply button and then the dialog's apply
        // button lead on to the customize preview.
        list(R.id.themeRV).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppHost.advance(1000)
        click(R.id.applyButton)
        AppHost.advance(200)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.applyButton).performClick()
        AppHost.advance(1000)
        assertTrue(screen() is CustomizePreviewFragment)
        val background = CustomizePreviewFragment.previewUrl!!
        assertEquals("1.gif", background.substringAfterLast('/'))
        assertNotNull(drawable(R.id.itemMobileScreen))
        // The drawable is kept so that, after another button pair is chosen, the test can check
        // that a new one was set.
        val accept = drawable(R.id.acceptBtn)
        assertNotNull(accept)

        // Position 1 of the call-action row is the accept_2.png pair.
        list(R.id.callActionRecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppHost.advance(500)
        assertEquals("accept_2.png", CustomizePreviewFragment.acceptButtonUrl!!.substringAfterLast('/'))
        assertNotSame(accept, drawable(R.id.acceptBtn))

        save()
        // The expected design holds the background and both button URLs, with null last because no
        // avatar was chosen.
        val design = SavedListModel(background, CustomizePreviewFragment.acceptButtonUrl, CustomizePreviewFragment.rejectButtonUrl, null)
        assertEquals(listOf(design), saved())
        assertEquals(design, applied())
        // Saving copies the background into cacheDir/bgImages under its own file name.
        assertTrue(File(AppHost.context.cacheDir, "bgImages/1.gif").isFile)
        val appliedScreen = screen() as AppliedSuccessfulFragment
        assertNotNull(appliedScreen.binding.bgImageView.imageView.drawable)

        val suggestions = list(R.id.mayLikeRecyclerView)
        // The applied screen suggests between one and three themes.
        assertTrue(suggestions.adapter!!.itemCount in 1..3)
        val suggestion = (suggestions.adapter as ThemeWallpapersAdapter).currentList[0]
        suggestions.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppHost.advance(500)
        val preview = screen()
        assertTrue(preview is ThemePreviewFragment)
        // The tapped suggestion reaches ThemePreviewFragment as its "themeModel" argument.
        assertEquals(suggestion, preview.requireArguments().getParcelable<ThemeWallpapers>("themeModel"))
    }

    /**
     * The design comes from the customize tab with the first button pair and no background, so the
     * first field of the saved design is null.
     */
    @Test
    fun saveWithoutThePermissionsShowsTheSheetAndSavesOnceWriteSettingsIsGranted() {
        AppHost.advance(800)
        click(R.id.customizeFragment)
        AppHost.advance(800)
        list(R.id.callActionRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppHost.advance(500)
        // MODE_ERRORED denies write settings, so save leaves the rewarded dialog open as a
        // permission sheet and stores nothing.
        shadowOf(dash.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), dash.packageName, AppOpsManager.MODE_ERRORED)
        save()
        val fragment = screen() as CustomizePreviewFragment
        assertTrue(fragment.rewardedDialog!!.isShowing)
        assertNull(saved())
        val sheet = fragment.rewardedDialogBinding!!
        assertFalse(sheet.writeSettingsSwitch.isChecked)
        assertFalse(sheet.storageSwitch.isChecked)

        // The switch asks for ACTION_MANAGE_WRITE_SETTINGS for a result. The permissions are
        // granted before the result arrives, so the check on return passes, the dialog closes, and
        // the design is saved and applied.
        sheet.writeSettingsSwitch.performClick()
        val request = shadowOf(dash).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, request.intent.action)
        grantDialerAndWriteSettings()
        shadowOf(dash).receiveResult(request.intent, Activity.RESULT_OK, null)
        AppHost.advance(1000)
        assertFalse(fragment.rewardedDialog!!.isShowing)
        val design = SavedListModel(null, CustomizePreviewFragment.acceptButtonUrl, CustomizePreviewFragment.rejectButtonUrl, null)
        assertEquals(listOf(design), saved())
        assertEquals(design, applied())
        assertTrue(screen() is AppliedSuccessfulFragment)
    }
}
