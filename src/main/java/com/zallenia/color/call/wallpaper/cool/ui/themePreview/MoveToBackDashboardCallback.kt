package com.zallenia.color.call.wallpaper.cool.ui.themePreview

import androidx.navigation.fragment.findNavController

/**
 * Navigates up from the preview no matter which result value arrives.
 */
class MoveToBackDashboardCallback(
    private val fragment: ThemePreviewFragment
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        fragment.findNavController().navigateUp()
    }
}
