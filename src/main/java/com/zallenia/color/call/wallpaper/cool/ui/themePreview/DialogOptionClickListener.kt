/*
 * Handles a tap on one row of a wallpaper target bottom sheet. FragmentClickListener creates three
 * of these per sheet, with modes 0, 1 and 2 mapping to lockScreen, homeScreen and bothScreen. Each
 * of those modes goes through the shared helper below, which stores the target, closes the sheet
 * and starts the bitmap load for path.
 */
package com.zallenia.color.call.wallpaper.cool.ui.themePreview

import android.app.Activity
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * All fields are typed Any and each mode casts them. Modes 0 to 2 need a ThemeListFragment, a
 * BottomSheetDialog and a String path, and a mismatch throws ClassCastException.
 */
class DialogOptionClickListener(
    val fragment: Any,
    val mode : Int,
    val dialog: Any,
    val path: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> themeListScreenClickListener(
                fragment = fragment as ThemeListFragment,
                screenType = "lockScreen",
                dialog = dialog as BottomSheetDialog,
                path = path as String
            )
            1 -> {
                themeListScreenClickListener(
                    fragment = fragment as ThemeListFragment,
                    screenType = "homeScreen",
                    dialog = dialog as BottomSheetDialog,
                    path = path as String
                )
            }
            2 -> {
                themeListScreenClickListener(
                    fragment = fragment as ThemeListFragment,
                    screenType = "bothScreen",
                    dialog = dialog as BottomSheetDialog,
                    path = path as String
                )
            }
            else -> {
                // Any mode other than 0 to 2 casts the same fields to the types shown and passes
                // them, with the clicked view, to d_2.x.
                com.applovin.impl.adview.activity.b.d_2.x(
                    fragment as com.applovin.impl.adview.activity.b.d_2,
                    dialog as Activity,
                    path as com.applovin.impl.sdk.n_2, view)
            }
        }
    }
}

private fun themeListScreenClickListener(
    fragment: ThemeListFragment,
    screenType: String,
    dialog: BottomSheetDialog,
    path: String,
) {
    // The target is stored before createBitmapFromGlide is called, so it is already on the
    // fragment when the load begins.
    fragment.wallpaperTarget = screenType
    dialog.dismiss()
    fragment.createBitmapFromGlide(path)
}
