/*
 * Toggles a flag on the preview fragment each time it runs: kind 0 flips bannerSlideUp and any
 * other kind flips relativeSlideUp, so each run reverses that flag's previous value.
 */
package com.zallenia.color.call.wallpaper.cool.ui.themePreview

class FlagToggleRunnable(private val fragment: ThemePreviewFragment, private val kind: Int) : Runnable {
    override fun run() {
        when(kind) {
            0 -> {
                fragment.bannerSlideUp = !fragment.bannerSlideUp
            }
            else -> {
                fragment.relativeSlideUp = !fragment.relativeSlideUp
            }
        }
    }
}
