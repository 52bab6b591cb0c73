/*
 * Runs CallThemeViewModel, taken from the dashboard's ViewModelProvider, against a local
 * WallpaperServer started through AppHost.startServer and closed in @After. awaitState polls a
 * StateFlow through AppHost.waitFor until a predicate holds. The first test follows paging: the
 * call-themes grid gets the first page, and each gif, image, video and call-button list loads page
 * 1 on its own and page 2 on request. The second test serves an empty temporary folder, so every
 * flow ends in its error state and the grid stays empty.
 */
package com.zallenia.color.call.wallpaper.cool.mvvm

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.zallenia.color.call.wallpaper.cool.AppHost
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.DashboardMainActivity
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.theme.ThemeDiffAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.StateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import wallpaperserver.WallpaperServer
import java.nio.file.Files

/** The dashboard's view model against the wallpaper server replacement, started on a free port. */
@RunWith(RobolectricTestRunner::class)
class WallpaperServerViewModelTest {
    /**
     * Nullable so stop() skips closing when a test failed before starting a server.
     */
    private var server: WallpaperServer? = null

    @Before
    fun online() {
        AppHost.connectWifi()
        AppHost.prefs().edit().putBoolean("isOnboardingShown", true).commit()
    }

    @After
    fun stop() {
        server?.close()
    }

    /** The dashboard as the splash opens it after onboarding (call-themes tab), and its view model. */
    private fun dashboard(): Pair<DashboardMainActivity, CallThemeViewModel> {
        val activity = AppHost.dashboard()
        // Scoped to the activity, so a view model the dashboard already created there is returned
        // instead of a new one.
        return activity to ViewModelProvider(activity)[CallThemeViewModel::class.java]
    }

    private fun <T> awaitState(flow: StateFlow<T>, reached: (T) -> Boolean): T {
        // Returns the flow's value once the predicate has accepted it.
        AppHost.waitFor { reached(flow.value) }
        return flow.value
    }

    @Test
    fun dashboardLoadsTheFirstPageOfEachListAndTheNextOnRequest() {
        val url = AppHost.startServer().also { server = it }.url()
        val (activity, viewModel) = dashboard()

        val themes = (awaitState(viewModel.themeWallpapersFlow) { it is ThemeSuccessResult } as ThemeSuccessResult).data.data
        // The theme list reports 5 pages in all.
        assertEquals(5, themes.lastPage)
        // The call-themes grid shows the server's first page, and its scroll listener asks for the next.
        val grid = activity.findViewById<RecyclerView>(R.id.themeRV)
        val adapter = grid.adapter as ThemeDiffAdapter
        // Advances 50 ms at a time, at most 60 times, and stops advancing once the adapter holds
        // four items.
        repeat(60) { if (adapter.currentList.size < 4) AppHost.advance(50) }
        // The first four grid thumbnails are three gifs then an image, all under the server's
        // media path.
        assertEquals(
            listOf("gifs/1.gif", "gifs/2.gif", "gifs/3.gif", "images/1.png").map { "$url/media/$it" },
            adapter.currentList.take(4).map { it.thumb },
        )
        assertTrue(grid.childCount >= 4)

        val lists = listOf(
            Triple(viewModel.wallpaperGifFlow, viewModel::loadCallWallpaperGifs, "/media/gifs/3.gif"),
            Triple(viewModel.wallpaperImagesFlow, viewModel::loadCallWallpaperImages, "/media/images/3.png"),
            Triple(viewModel.wallpaperVideosFlow, viewModel::loadCallWallpaperVideos, "/media/videos/3.mp4"),
        )
        for ((flow, load, lastItem) in lists) {
            // Page 1 arrives unasked and page 2 only after load("2"). Both report lastPage 2, with
            // two items on page 1 and one on page 2, which is the third file.
            for (page in 1..2) {
                if (page == 2) load("2")
                val data = (awaitState(flow) {
                    it is WallpapersMainDataState && it.mainData.data.currentPage == page
                } as WallpapersMainDataState).mainData.data
                assertEquals(2, data.lastPage)
                assertEquals(if (page == 1) 2 else 1, data.wallpapers.size)
                if (page == 2) assertEquals(url + lastItem, data.wallpapers[0].path)
            }
        }

        for (page in 1..2) {
            if (page == 2) viewModel.loadCallActionButtons("2")
            val buttons = (awaitState(viewModel.callActionButtonsFlow) {
                it is CallActionSuccessResult && it.data.data.currentPage == page
            } as CallActionSuccessResult).data.data.callColorFeture
            assertEquals(if (page == 1) 2 else 1, buttons.size)
            // The first button on page p is accept_(2p−1): accept_1 on page 1 and accept_3 on page
            // 2, since page 1 holds two buttons.
            assertEquals("$url/media/buttons/accept_${page * 2 - 1}.png", buttons[0].startCallBtn)
        }

        // The view model's direct loaders publish what the server sent, not bare markers.
        viewModel.getThemeWallpapers("2", null)
        awaitState(viewModel.themeWallpapersFlow) { it is ThemeSuccessResult && it.data.data.currentPage == 2 }
        viewModel.getCallWallpaperImages("1")
        awaitState(viewModel.wallpaperImagesFlow) { it is WallpapersMainDataState && it.mainData.data.currentPage == 1 }
        viewModel.getCallActionButtons("1")
        awaitState(viewModel.callActionButtonsFlow) { it is CallActionSuccessResult && it.data.data.currentPage == 1 }
    }

    @Test
    fun aServerErrorReachesTheErrorStatesAndTheGridStopsLoading() {
        // An empty temporary folder gives the server nothing to serve, so every request fails.
        server = AppHost.startServer(Files.createTempDirectory("no-data").toFile())
        val (activity, viewModel) = dashboard()
        awaitState(viewModel.themeWallpapersFlow) { it is ThemeErrorResult }
        awaitState(viewModel.wallpaperGifFlow) { it is WallpaperErrorResult }
        awaitState(viewModel.wallpaperImagesFlow) { it is WallpaperErrorResult }
        awaitState(viewModel.wallpaperVideosFlow) { it is WallpaperErrorResult }
        awaitState(viewModel.callActionButtonsFlow) { it is CallActionErrorResult }
        // Once all five flows have failed, the loader must not be visible and the grid must hold
        // no items.
        AppHost.advance(100)
        assertNotEquals(View.VISIBLE, activity.findViewById<View>(R.id.loaderAnimation).visibility)
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.themeRV).adapter!!.itemCount)
    }
}
