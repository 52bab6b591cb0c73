/*
 * Reports a failed load on the UI of one of two screens. Mode 0 hides the ThemeListFragment's
 * progress indicator, and mode 1 or any other mode hides the ThemePreviewFragment's loader. Each
 * then shows the same long error toast. The fragment must match the mode, or the cast throws.
 */
package com.zallenia.color.call.wallpaper.cool.ui.themePreview

import android.content.Context
import androidx.fragment.app.Fragment
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.zallenia.color.call.wallpaper.cool.utils.showLongToast

internal class LoadErrorRunnable(val fragment : Fragment, val context: Context, val mode: Int) : Runnable {
    override fun run() {
        when(mode) {
            0 -> {
                (fragment as ThemeListFragment).binding.apply {
                    (statusView as CircularProgressIndicator).hide()
                    context.showLongToast("Something Went Wrong! Try Again.")
                }
            }
            else -> {
                (fragment as ThemePreviewFragment).binding.apply {
                    loaderAnimation.hide()
                    context.showLongToast("Something Went Wrong! Try Again.")
                }
            }
        }
    }
}
