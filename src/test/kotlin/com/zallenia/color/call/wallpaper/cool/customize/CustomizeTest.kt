/*
 * Exercises the dashboard's customize tab against a local WallpaperServer: the rows it fills, the
 * avatar and background screens, the see-all grid with paging, and gallery picks with their
 * permission sheet. start() clears the static avatar and preview URLs on CustomizePreviewFragment,
 * which would otherwise keep values from an earlier test. The helpers do several jobs: they open
 * the tab, optionally from a given intent, and tap laid-out rows. They read adapter items as file
 * names and simulate a finger drag. They also fake a gallery app whose pick result serves a local
 * file's bytes through the shadow content resolver.
 */
package com.zallenia.color.call.wallpaper.cool.customize

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zallenia.color.call.wallpaper.cool.AppHost
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.models.WallpapersData
import com.zallenia.color.call.wallpaper.cool.ui.avatars.AvatarFragment
import com.zallenia.color.call.wallpaper.cool.ui.customizePreview.CustomizePreviewFragment
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.DashboardMainActivity
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.customize.AvatarAdapter
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.customize.GifAdapter
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.customize.VideoAdapter
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.customizeAll.CustomizeViewAllFragment
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.customizeAll.GifVideoAdapter
import com.zallenia.color.call.wallpaper.cool.ui.splash.MainActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import wallpaperserver.WallpaperServer
import java.io.ByteArrayInputStream
import java.io.File

/** Issue 8: the customize tab, its see-all screen, and the avatar and background screens. */
@RunWith(RobolectricTestRunner::class)
class CustomizeTest {
    /**
     * A fresh server is started for each test and closed in stop().
     */
    private lateinit var server: WallpaperServer

    @Before
    fun start() {
        server = AppHost.startServer()
        AppHost.connectWifi()
        AppHost.prefs().edit().putBoolean("isOnboardingShown", true).commit()
        // These are static fields, so they outlive a test unless reset here.
        CustomizePreviewFragment.avatarUrl = null
        CustomizePreviewFragment.previewUrl = null
    }

    @After
    fun stop() = server.close()

    /**
     * Launches the given intent (such as the one the splash started) or else a plain dashboard.
     * Both 800 ms waits let the tab's data load before and after the tab is switched.
     */
    private fun customizeTab(intent: Intent? = null): DashboardMainActivity {
        val dash = intent?.let { AppHost.launch(it) as DashboardMainActivity } ?: AppHost.dashboard()
        AppHost.advance(800)
        dash.findViewById<View>(R.id.customizeFragment).performClick()
        AppHost.advance(800)
        return dash
    }

    private fun DashboardMainActivity.list(id: Int) = findViewById<RecyclerView>(id)
    /**
     * This only works for rows already laid out; the !! fails the test otherwise.
     */
    private fun RecyclerView.tap(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    /**
     * The adapter must be a ListAdapter of WallpapersData. Each item is reduced to the text after
     * its last '/', so a path ending in /videos/1.mp4 becomes 1.mp4.
     */
    private fun RecyclerView.paths() = (adapter as ListAdapter<*, *>).currentList.map { (it as WallpapersData).path!!.substringAfterLast('/') }
    private fun DashboardMainActivity.screen() = AppHost.visibleFragments(this).last()

    /** A finger drag up the list, as a user pulls for more. */
    private fun RecyclerView.dragUp() {
        // All events share the down time t, and their event times step by 10 ms.
        val t = SystemClock.uptimeMillis()
        val x = width / 2f
        // The drag starts 5 px above the list's bottom edge, centred across its width.
        val y = height - 5f
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // Five moves go 30 px up each, and the release lands 150 px above the start, where the
        // last move ended. This scrolls the content toward its end.
        for (i in 1..5) dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 30, 0))
        dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y - 150, 0))
    }

    /** A gallery app that takes ACTION_PICK for [type]. */
    private fun installGallery(dash: Activity, type: String) {
        // Adding this activity and its intent filter gives the app's ACTION_PICK something to
        // resolve to.
        val gallery = ComponentName("test.gallery", "test.gallery.Pick")
        shadowOf(dash.packageManager).addActivityIfNotPresent(gallery)
        shadowOf(dash.packageManager).addIntentFilterForActivity(gallery, IntentFilter(Intent.ACTION_PICK).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            // The data type must match the MIME type the app asks for, or the pick intent finds no
            // handler.
            addDataType(type)
        })
    }

    /** The gallery answers ACTION_PICK with [uri], which serves [file]'s bytes. */
    private fun pickFromGallery(dash: Activity, type: String, uri: Uri, file: File, tap: () -> Unit) {
        // Once the URI's bytes are registered, the app reads the file's content when it opens the
        // picked URI.
        installGallery(dash, type)
        shadowOf(dash.contentResolver).registerInputStream(uri, ByteArrayInputStream(file.readBytes()))
        tap()
        AppHost.advance(200)
        // This is the pick the tap started; it is checked for the expected type before it is
        // answered.
        val pick = shadowOf(dash).nextStartedActivityForResult
        assertEquals(type, pick.intent.type)
        // The result carries the URI as if the user chose it. The 1000 ms then covers the app
        // copying the bytes and moving on.
        shadowOf(dash).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        AppHost.advance(1000)
    }

    /**
     * The splash runs first so its setup work (the cached avatars checked below) is done, and the
     * dashboard is opened from the splash's own intent.
     */
    @Test
    fun tabShowsTheSplashAvatarsButtonPairsAndServerRowsAndAvatarsReachThePreview() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val next = AppHost.nextStarted()!!
        AppHost.advance(1000)
        val dash = customizeTab(next)
        // The splash leaves three avatar files in the cache's Avatars folder.
        val cached = File(AppHost.context.cacheDir, "Avatars").listFiles()!!.map { it.name }.sorted()
        assertEquals(listOf("avatar_1.png", "avatar_2.png", "avatar_3.png"), cached)
        // The row holds one entry beyond the cached files, so three files make four items.
        // Position 0 is the gallery entry, which the gallery test taps.
        assertEquals(1 + cached.size, dash.list(R.id.avatarRecyclerView).adapter!!.itemCount)
        // The call-action row shows exactly one server page.
        assertEquals(WallpaperServer.PER_PAGE, dash.list(R.id.callActionRecyclerView).adapter!!.itemCount)
        assertEquals(listOf("1.mp4", "2.mp4"), dash.list(R.id.videoRecyclerView).paths())
        assertEquals(listOf("1.png", "2.png"), dash.list(R.id.imagesRecyclerView).paths())
        assertEquals(listOf("1.gif", "2.gif"), dash.list(R.id.gifRecyclerView).paths())

        // Position 1 is the first cached avatar, and the preview then points at a file inside the
        // Avatars cache folder.
        dash.list(R.id.avatarRecyclerView).tap(1)
        AppHost.advance(500)
        assertTrue(dash.screen() is CustomizePreviewFragment)
        assertEquals("Avatars", File(CustomizePreviewFragment.avatarUrl!!).parentFile!!.name)
        val first = CustomizePreviewFragment.avatarUrl

        // The avatar card opens the full avatar screen, which lists the same 1 + 3 entries.
        dash.findViewById<View>(R.id.avatarCard).performClick()
        AppHost.advance(500)
        assertTrue(dash.screen() is AvatarFragment)
        val grid = dash.list(R.id.avatarRecyclerView)
        assertEquals(1 + cached.size, grid.adapter!!.itemCount)
        // Position 3 maps to avatarFiles[3], which must differ from the avatar picked from the
        // row.
        grid.tap(3)
        AppHost.advance(500)
        assertTrue(dash.screen() is CustomizePreviewFragment)
        assertEquals((grid.adapter as AvatarAdapter).avatarFiles[3]!!.absolutePath, CustomizePreviewFragment.avatarUrl)
        assertNotEquals(first, CustomizePreviewFragment.avatarUrl)
        assertNotNull(dash.findViewById<ImageView>(R.id.avatarImageView).drawable)
    }

    /**
     * See-all for images opens with tab index 2, and its grid reuses the videoRecyclerView id.
     */
    @Test
    fun seeAllShowsTheChosenTabPagesOnScrollAndStartsAgainAtPageOne() {
        val dash = customizeTab()
        dash.findViewById<View>(R.id.seeAllImages).performClick()
        AppHost.advance(800)
        assertEquals(2, (dash.screen() as CustomizeViewAllFragment).selectedTab)
        val grid = dash.list(R.id.videoRecyclerView)
        // The see-all grid holds one extra first entry ahead of the two server images that the row
        // shows.
        assertEquals(listOf("0000000000000", "1.png", "2.png"), grid.paths())
        // Dragging to the end loads the next server page, which adds 3.png after 1000 ms.
        grid.dragUp()
        AppHost.advance(1000)
        assertEquals(listOf("0000000000000", "1.png", "2.png", "3.png"), grid.paths())

        // Going back leaves the tab row unchanged. Opening see-all for videos starts again from
        // page one, not from where the images grid stopped.
        dash.onBackPressedDispatcher.onBackPressed()
        AppHost.advance(800)
        assertEquals(listOf("1.png", "2.png"), dash.list(R.id.imagesRecyclerView).paths())
        dash.findViewById<View>(R.id.seeAllVideo).performClick()
        AppHost.advance(800)
        assertEquals(listOf("0000000000000", "1.mp4", "2.mp4"), dash.list(R.id.videoRecyclerView).paths())

        // Rows and see-all grids: ads at 9, 19, 29 still leave a row for the last of 19 or 28 items.
        val items = List(28) { WallpapersData(it, "$it.png") }
        // 19 items plus ads at 9 and 19 give 21, and 28 items plus ads at 9, 19 and 29 give 31.
        // GifVideoAdapter counts 19 items the same way GifAdapter does.
        assertEquals(21, GifAdapter(0) { _, _ -> }.apply { submitList(items.take(19)) }.itemCount)
        assertEquals(31, VideoAdapter(0) { _, _ -> }.apply { submitList(items) }.itemCount)
        assertEquals(21, GifVideoAdapter { _, _ -> }.apply { submitList(items.take(19)) }.itemCount)
    }

    /**
     * The read permission is granted first, so the gallery entry goes straight to the picker with
     * no sheet.
     */
    @Test
    fun galleryPicksBecomeThePreviewAvatarAndBackground() {
        val dash = customizeTab()
        shadowOf(AppHost.context as android.app.Application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // A file from the server's data folder serves as the picked image, so its bytes can be
        // compared after the app copies them.
        val avatar = File("server-data/avatars/Avatars/avatar_2.png")
        pickFromGallery(dash, "image/*", Uri.parse("content://test.gallery/images/7"), avatar) {
            dash.list(R.id.avatarRecyclerView).tap(0)
        }
        assertTrue(dash.screen() is CustomizePreviewFragment)
        // A byte-for-byte match shows the app copied the picked content into its own file and gave
        // that file's path to the preview.
        assertArrayEquals(avatar.readBytes(), File(CustomizePreviewFragment.avatarUrl!!).readBytes())
        assertNotNull(dash.findViewById<ImageView>(R.id.avatarImageView).drawable)

        // The backgrounds screen's gif row also starts with a gallery entry, and that entry asks
        // for image/gif.
        dash.findViewById<View>(R.id.backgroundsBtn).performClick()
        AppHost.advance(800)
        val background = File("server-data/gifs/2.gif")
        pickFromGallery(dash, "image/gif", Uri.parse("content://test.gallery/images/8"), background) {
            dash.list(R.id.gifRecyclerView).tap(0)
        }
        assertTrue(dash.screen() is CustomizePreviewFragment)
        assertArrayEquals(background.readBytes(), File(CustomizePreviewFragment.previewUrl!!).readBytes())
        assertNotNull(dash.findViewById<ImageView>(R.id.itemMobileScreen).drawable)
    }

    /**
     * No read permission is granted here, so tapping the gallery entry must show the sheet first.
     */
    @Test
    fun permissionSheetSwitchAsksForGalleryAccessAndAGrantOpensThePicker() {
        val dash = customizeTab()
        dash.list(R.id.avatarRecyclerView).tap(0)
        AppHost.advance(200)
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        sheet.findViewById<View>(R.id.permissionSwitch).performClick()
        AppHost.advance(300)
        // The switch asks for READ_MEDIA_IMAGES only.
        val asked = shadowOf(dash).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), asked.requestedPermissions.toList())

        // The gallery is installed and the permission granted before the result is delivered. That
        // way the app's grant handling finds a picker, and intArrayOf(0) is PERMISSION_GRANTED.
        installGallery(dash, "image/*")
        shadowOf(AppHost.context as android.app.Application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        dash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0))
        AppHost.advance(200)
        assertEquals(Intent.ACTION_PICK, shadowOf(dash).nextStartedActivityForResult.intent.action)
    }
}
