package com.zallenia.color.call.wallpaper.cool.ringTones

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zallenia.color.call.wallpaper.cool.AppHost
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.DashboardMainActivity
import com.zallenia.color.call.wallpaper.cool.ui.ringTones.RingTonesFragment
import com.zallenia.color.call.wallpaper.cool.utils.WallpaperCacheUtils
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import wallpaperserver.WallpaperServer

@RunWith(RobolectricTestRunner::class)
class RingTonesTest {
    private lateinit var server: WallpaperServer

    @Before
    fun setUp() {
        server = AppHost.startServer()
        AppHost.connectWifi()
        AppHost.prefs().edit().putBoolean("isOnboardingShown", true).commit()
        WallpaperCacheUtils.cachedFiles.clear()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun explore() {
        val intent = Intent(AppHost.context, DashboardMainActivity::class.java).putExtra("CHECK_INTENT_FROM", 0)
        val activity = Robolectric.buildActivity(DashboardMainActivity::class.java, intent).setup().get()
        AppHost.advance(1000)
        println(AppHost.describe(activity))
        val chips = activity.findViewById<RecyclerView>(R.id.avatarRecyclerView)
        chips.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        AppHost.advance(2000)
        println(AppHost.describe(activity))
        val grid = activity.findViewById<RecyclerView>(R.id.themeRV)
        println("grid " + grid.adapter?.itemCount)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppHost.advance(1500)
        println(AppHost.describe(activity))
        activity.findViewById<View>(R.id.ringToneBtn).performClick()
        AppHost.advance(3000)
        println(AppHost.describe(activity))
    }
}
