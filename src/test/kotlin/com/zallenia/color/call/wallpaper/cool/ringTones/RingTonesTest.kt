/*
 * Exercises the ringtone screen reached from a theme list. openThemeList taps the Images chip, row
 * 3 of the avatar list, on the call-themes tab and opens the first theme. The first test follows
 * download, listing, playback and setting the default ringtone, then a second visit that reuses
 * the cached files. The second test checks that a write failure and a closed server both end in a
 * retry toast. Before each test a local server starts and WallpaperCacheUtils.cachedFiles is
 * cleared; the server is closed after.
 */
package com.zallenia.color.call.wallpaper.cool.ringTones

import android.Manifest
import android.media.RingtoneManager
import android.net.Uri
import android.view.View
import android.widget.ProgressBar
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import com.zallenia.color.call.wallpaper.cool.AppHost
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.DashboardMainActivity
import com.zallenia.color.call.wallpaper.cool.ui.ringTones.RingTonesFragment
import com.zallenia.color.call.wallpaper.cool.ui.themePreview.ThemeListFragment
import com.zallenia.color.call.wallpaper.cool.utils.WallpaperCacheUtils
import org.junit.After
import org.junit.Assert.assertArrayEquals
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
import wallpaperserver.WallpaperServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RingTonesTest {
    private lateinit var server: WallpaperServer
    private lateinit var activity: DashboardMainActivity

    @Before
    fun setUp() {
        server = AppHost.startServer()
        AppHost.connectWifi()
        AppHost.prefs().edit().putBoolean("isOnboardingShown", true).commit()
        WallpaperCacheUtils.cachedFiles.clear()
        activity = AppHost.dashboard()
        // 1000 ms lets the call-themes tab load its first lists from the server.
        AppHost.advance(1000)
    }

    @After
    fun tearDown() = server.close()

    /**
     * The view type comes from the caller's type argument.
     */
    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    private fun clickRow(list: Int, position: Int) =
        view<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    private fun fragment() = AppHost.visibleFragments(activity).last()

    /** Call themes tab: Images chip, then the first theme opens the theme list (which has the ringtone button). */
    private fun openThemeList() {
        clickRow(R.id.avatarRecyclerView, 3)
        // The theme grid fills after the chip tap; waiting for position 0 keeps the next click
        // from meeting a null holder.
        AppHost.waitFor { view<RecyclerView>(R.id.themeRV).findViewHolderForAdapterPosition(0) != null }
        clickRow(R.id.themeRV, 0)
        AppHost.waitFor { fragment() is ThemeListFragment }
    }

    private fun texts() = AppHost.visibleTexts(activity.window.decorView)

    @Test
    fun ringtonesDownloadUnzipListPlayAndSetAsDefault() {
        openThemeList()
        view<View>(R.id.ringToneBtn).performClick()
        AppHost.waitFor { "tone_1" in texts() }
        // The non-cancelable progress dialog has shown the download through and closed.
        val progress = ShadowDialog.getLatestDialog()
        // The shadow reports whether the dialog could be cancelled. It must be neither cancelable
        // nor still showing, and its bar must have reached 100.
        assertFalse(shadowOf(progress).isCancelable || progress.isShowing)
        assertEquals(100, progress.findViewById<ProgressBar>(R.id.progressBar).progress)
        assertTrue(fragment() is RingTonesFragment)
        // IS_RINGTONES_DOWNLOAD marks the download done, and Set stays hidden before any tone is
        // tapped.
        assertTrue(AppHost.prefs().getBoolean("IS_RINGTONES_DOWNLOAD", false))
        assertTrue(texts().containsAll(listOf("tone_1", "tone_2")))
        assertFalse(view<View>(R.id.setButton).isShown)

        val row = view<RecyclerView>(R.id.avatarRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        // Builds the expected file from the row's first visible text plus .mp3 under
        // cacheDir/ringtone; both the player and the default ringtone are checked against it.
        val tapped = File(activity.cacheDir, "ringtone/" + AppHost.visibleTexts(row)[0] + ".mp3")
        row.performClick()
        AppHost.advance(500)
        // The player sits behind a lazy property, so its mExoPlayerBG$delegate field is read by
        // reflection and the Lazy unwrapped.
        val delegate = RingTonesFragment::class.java.getDeclaredField("mExoPlayerBG\$delegate").apply { isAccessible = true }
        val player = (delegate.get(fragment()) as Lazy<*>).value as ExoPlayer
        assertEquals(Uri.parse(tapped.absolutePath), player.currentMediaItem!!.localConfiguration!!.uri)
        assertTrue(player.playWhenReady)

        // With READ_MEDIA_AUDIO granted, Set closes the ringtone screen, and the default ringtone
        // must hold the same bytes as the tapped file.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        view<View>(R.id.setButton).performClick()
        AppHost.waitFor { fragment() !is RingTonesFragment }
        val ringtone = RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE)!!
        assertArrayEquals(tapped.readBytes(), activity.contentResolver.openInputStream(ringtone)!!.use { it.readBytes() })
        // The chosen file's path is also stored under RINGTONE_FILE_PATH.
        assertEquals(tapped.absolutePath, AppHost.prefs().getString("RINGTONE_FILE_PATH", null))
        assertTrue(fragment() is ThemeListFragment)

        // Second visit: the cached ringtones are listed without downloading again.
        val dialogs = ShadowDialog.getShownDialogs().size
        view<View>(R.id.ringToneBtn).performClick()
        AppHost.advance(500)
        // An unchanged count of shown dialogs shows no second download ran.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        assertTrue(texts().containsAll(listOf("tone_1", "tone_2")))
    }

    @Test
    fun failedDownloadOrUnpackSaysTryAgainAndLeavesTheFlagUnset() {
        openThemeList()
        // First a ringtone that can't be written (a folder holds its name), then no server at all.
        File(activity.cacheDir, "ringtone/tone_1.mp3").mkdirs()
        // The first round needs no extra step since the folder is in place; the second closes the
        // server before the tap while the folder remains.
        for (failure in listOf({}, { server.close() })) {
            failure()
            // Resetting makes the wait below see only this round's toast.
            ShadowToast.reset()
            view<View>(R.id.ringToneBtn).performClick()
            AppHost.waitFor { ShadowToast.getTextOfLatestToast() != null }
            AppHost.advance(200)
            assertEquals("Please try again", ShadowToast.getTextOfLatestToast())
            // In both rounds the progress dialog is closed, the flag stays unset and the theme
            // list is back on top.
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
            assertFalse(AppHost.prefs().getBoolean("IS_RINGTONES_DOWNLOAD", false))
            assertTrue(fragment() is ThemeListFragment)
        }
    }
}
