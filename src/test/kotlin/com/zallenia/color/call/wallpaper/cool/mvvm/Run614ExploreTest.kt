package com.zallenia.color.call.wallpaper.cool.mvvm

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.zallenia.color.call.wallpaper.cool.AppHost
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.DashboardMainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Run614ExploreTest {
    @Test
    fun explore() {
        val server = AppHost.startServer()
        AppHost.connectWifi()
        AppHost.prefs().edit().putBoolean("isOnboardingShown", true).commit()
        val intent = Intent(AppHost.context, DashboardMainActivity::class.java).putExtra("CHECK_INTENT_FROM", 0)
        val a = Robolectric.buildActivity(DashboardMainActivity::class.java, intent).setup().get()
        AppHost.advance(3000)
        println("EXPLORE " + AppHost.describe(a))
        val rv = a.findViewById<RecyclerView>(R.id.themeRV)
        println("EXPLORE rv items=${rv.adapter?.itemCount} children=${rv.childCount}")
        rv.getChildAt(0)?.performClick()
        AppHost.advance(3000)
        println("EXPLORE after click " + AppHost.describe(a))
        println("EXPLORE started " + AppHost.nextStarted(500))
        server.close()
    }
}
