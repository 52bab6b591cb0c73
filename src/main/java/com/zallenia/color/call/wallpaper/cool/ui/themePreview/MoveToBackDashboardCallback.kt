package com.zallenia.color.call.wallpaper.cool.ui.themePreview

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Navigates up from the theme list or preview no matter which result value arrives.
 */
class MoveToBackDashboardCallback(
    private val fragment: Fragment
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        fragment.findNavController().navigateUp()
    }
}
