/*
 * Accepts a Boolean result and ignores it, so invoking it has no effect.
 */
package com.zallenia.color.call.wallpaper.cool.ui.themePreview

object CallThemeBottomSheetCallback : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
    }
}
