/*
 * Screen shown without a connection, and one AppOpenAdManager never shows an ad over. Close ends
 * every activity in the task via finishAffinity; okay opens Wi‑Fi settings and finishes only this
 * screen. Each creation logs an event through WallpaperCacheUtils, and back presses go to an
 * AppBackPressedCallback.
 */
package com.zallenia.color.call.wallpaper.cool.activities

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.AppBackPressedCallback
import com.zallenia.color.call.wallpaper.cool.BaseActivity
import com.zallenia.color.call.wallpaper.cool.databinding.ActivityNoInternetBinding
import com.zallenia.color.call.wallpaper.cool.utils.WallpaperCacheUtils

class NoInternetActivity : BaseActivity<ActivityNoInternetBinding>(ActivityNoInternetBinding::inflate) {
    companion object {
        val flag: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.closeBtn.setOnClickListener {
            finishAffinity()
        }
        binding.okay.setOnClickListener {
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            finish()
        }
        WallpaperCacheUtils.run { logEvent("NoInternetActivity") }
        // Tied to this activity's lifecycle, so the callback is removed when it is destroyed.
        this.onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * Built at construction, so it already exists when onCreate registers it.
     */
    private val onBackPressedCallback = AppBackPressedCallback(this, 2)
}
