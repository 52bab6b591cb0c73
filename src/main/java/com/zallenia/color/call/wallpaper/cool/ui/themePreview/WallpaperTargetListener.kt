/*
 * Handles a tap on one option of the wallpaper target bottom sheet. The action sets the fragment's
 * screenType: 0 sets lockScreen, 1 sets homeScreen and any other value sets bothScreen. Every
 * branch then dismisses the sheet and calls createBitmap with the same path, always after
 * screenType has been set.
 */
package com.zallenia.color.call.wallpaper.cool.ui.themePreview

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class WallpaperTargetListener(
    private val fragment: ThemePreviewFragment,
    private val dialog: BottomSheetDialog,
    private val path: String, private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.screenType = "lockScreen"
                dialog.dismiss()
                fragment.createBitmap(path)
            }
            1 -> {
                fragment.screenType = "homeScreen"
                dialog.dismiss()
                fragment.createBitmap(path)
            }
            else -> {
                fragment.screenType = "bothScreen"
                dialog.dismiss()
                fragment.createBitmap(path)
            }
        }
    }
}
