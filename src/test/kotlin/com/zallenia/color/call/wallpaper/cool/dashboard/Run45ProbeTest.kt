package com.zallenia.color.call.wallpaper.cool.dashboard

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.zallenia.color.call.wallpaper.cool.AppHost
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.DashboardMainActivity
import com.zallenia.color.call.wallpaper.cool.ui.language.ChooseLanguageFragment
import com.zallenia.color.call.wallpaper.cool.ui.onBoarding.OnBoardingFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Run45ProbeTest {
    private fun dash(code: Int) = AppHost.launch(Intent(AppHost.context, DashboardMainActivity::class.java).putExtra("CHECK_INTENT_FROM", code)) as DashboardMainActivity
    private fun nav(a: DashboardMainActivity) = (a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    @Test
    fun probe() {
        AppHost.connectWifi()
        var a = dash(12)
        AppHost.advance(500)
        println("P1 " + AppHost.describe(a))
        val lang = AppHost.visibleFragments(a).filterIsInstance<ChooseLanguageFragment>().first()
        val rv = lang.binding.languageRecyclerView
        println("P rv children " + rv.childCount + " set enabled " + lang.binding.setButton.isEnabled)
        rv.getChildAt(3).performClick()
        AppHost.advance(200)
        println("P set enabled " + lang.binding.setButton.isEnabled)
        lang.binding.setButton.performClick()
        println("P prefs " + AppHost.prefs().all)
        val next = AppHost.nextStarted()!!
        println("P next " + next + " " + next.extras?.getInt("CHECK_INTENT_FROM") + " finishing " + a.isFinishing)
        a = AppHost.launch(next) as DashboardMainActivity
        AppHost.advance(500)
        println("P2 " + AppHost.describe(a) + " locale " + a.resources.configuration.locales[0])
        val ob = AppHost.visibleFragments(a).filterIsInstance<OnBoardingFragment>().first()
        for (i in 0 until 3) {
            println("P page " + ob.binding.onBoardingViewPager.currentItem)
            ob.binding.nextButton.performClick()
            AppHost.advance(300)
        }
        println("P3 " + AppHost.describe(a) + " dest " + nav(a).currentDestination + " prefs " + AppHost.prefs().all)
        for (id in listOf(R.id.customizeFragment, R.id.myDesignFragment, R.id.callThemeFragment)) {
            a.binding.bottomNavView.findViewById<View>(id).performClick()
            AppHost.advance(300)
            println("P tab " + AppHost.describe(a) + " dest " + nav(a).currentDestination?.label + " title=" + a.binding.title.text + " vis " + a.binding.title.visibility)
        }
        a.binding.settingBtn.performClick()
        AppHost.advance(300)
        println("P set " + AppHost.describe(a) + " dest " + nav(a).currentDestination?.label + " bn " + a.binding.bottomNavView.visibility)
        a.onBackPressedDispatcher.onBackPressed()
        AppHost.advance(300)
        println("P back " + nav(a).currentDestination?.label + " sheet " + a.bottomSheetExitDialog.isShowing)
        a.onBackPressedDispatcher.onBackPressed()
        AppHost.advance(300)
        println("P back2 " + nav(a).currentDestination?.label + " sheet " + a.bottomSheetExitDialog.isShowing)
        a.bottomSheetExitDialog.findViewById<View>(R.id.button_cancel)!!.performClick()
        AppHost.advance(300)
        println("P cancel sheet " + a.bottomSheetExitDialog.isShowing)
        for (c in listOf(0, 10, 11, 12, 22, 33, 55)) {
            val d = dash(c)
            AppHost.advance(300)
            println("P code $c -> " + nav(d).currentDestination?.label + " " + nav(d).currentDestination?.id?.let { d.resources.getResourceEntryName(it) })
        }
    }
}
