package com.zallenia.color.call.wallpaper.cool.setting

import android.content.Intent
import android.view.View
import com.zallenia.color.call.wallpaper.cool.AppHost
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.DashboardMainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExploreRun312Test {
    @Test
    fun explore() {
        AppHost.connectWifi()
        AppHost.prefs().edit().putBoolean("isOnboardingShown", true).putBoolean("IS_VIBRATE_ACTIVE", true).putString("languageByNameKey", "English").commit()
        val a = AppHost.launch(Intent(AppHost.context, DashboardMainActivity::class.java).putExtra("CHECK_INTENT_FROM", 0)) as DashboardMainActivity
        AppHost.advance(1000)
        println("DASH " + AppHost.describe(a))
        println("banner " + a.binding.adViewBanner.visibility + " shimmer " + a.binding.shimmerFrameContainer.visibility)
        println("prefs " + AppHost.prefs().all)
        a.binding.settingBtn.performClick()
        AppHost.advance(500)
        println("SET " + AppHost.describe(a))
        a.findViewById<View>(R.id.inappBtn).performClick()
        AppHost.advance(500)
        println("SUB " + AppHost.describe(a))
        a.findViewById<View>(R.id.subscribeBtn).performClick()
        AppHost.advance(1000)
        println("AFTER " + AppHost.describe(a))
        println("prefs " + AppHost.prefs().all)
    }
}
