/*
 * Routes taps from the theme list and theme preview screens to one of four actions chosen by mode.
 * Modes 0 and 2 open a bottom sheet asking where to apply the wallpaper at path. Mode 1 and any
 * other mode ask for the write-settings permission. Modes 0 and 1 expect a ThemeListFragment and
 * the rest a ThemePreviewFragment, and data must be the matching String path or Activity, or the
 * cast throws ClassCastException. The list sheet wires its rows to DialogOptionClickListener and
 * the preview sheet wires them to WallpaperTargetListener, with indices 0, 1 and 2 in both cases.
 */
package com.zallenia.color.call.wallpaper.cool.ui.themePreview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import app.binding.WallpaperTargetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class FragmentClickListener(val fragment: Fragment, val data: Any, val mode : Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> themeListWallpapersDialogClickListener(
                fragment = fragment as ThemeListFragment,
                path = data as String
            )
            1 -> callScreenPermissionLauncherListener(
                fragment = fragment as ThemeListFragment,
                activity = data as Activity
            )
            2 -> { themePreviewDialogClickListener(
                fragment = fragment as ThemePreviewFragment,
                path = data as String
            )
            }
            else -> callScreenPermissionLauncherPreviewListener(
                fragment = fragment as ThemePreviewFragment,
                activity = data as Activity
            )
        }
    }

}

private fun themeListWallpapersDialogClickListener(fragment : ThemeListFragment, path : String) {
    // The open preview dialog is closed before the target sheet is built, so the two are not
    // stacked.
    fragment.previewDialog?.dismiss()
    // runCatching swallows any exception from building or showing the sheet, so a failure leaves
    // no dialog and no error. A fragment with no activity also shows nothing.
    runCatching {
        fragment.activity?.let {
            val dialog = BottomSheetDialog(it)
            val inflater = LayoutInflater.from(it)
            // Every row gets its own listener holding this same dialog and path, so any row
            // applies its target and also closes this sheet.
            dialog.setContentView(WallpaperTargetBinding.inflate(inflater).apply {
                lockScreenText.setOnClickListener(DialogOptionClickListener(fragment, 0, dialog, path))
                homeScreenText.setOnClickListener(DialogOptionClickListener(fragment, 1, dialog, path))
                bothScreensView.setOnClickListener(DialogOptionClickListener(fragment, 2, dialog, path))
            }.root)
            dialog.show()
        }
    }
}

private fun callScreenPermissionLauncherListener(fragment : ThemeListFragment, activity: Activity) {
    // The settings screen is opened only while the app cannot write system settings, and once
    // access is granted the tap does nothing. The package: URI points the system screen at this
    // app's entry, and the result returns through the fragment's settingsLauncher.
    if (!Settings.System.canWrite(activity)) {
        fragment.settingsLauncher.launch(Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).apply { data = Uri.parse("package:${activity.packageName}") })
    }
}

private fun themePreviewDialogClickListener(fragment : ThemePreviewFragment, path : String) {
    // This follows the same flow as the list version, but it closes adDialog first and uses
    // WallpaperTargetListener for the rows.
    fragment.adDialog?.dismiss()
    runCatching {
        fragment.activity?.let {
            val dialog = BottomSheetDialog(it)
            val inflater = LayoutInflater.from(it)
            dialog.setContentView(WallpaperTargetBinding.inflate(inflater).apply {
                lockScreenText.setOnClickListener(WallpaperTargetListener(fragment, dialog, path, 0))
                homeScreenText.setOnClickListener(WallpaperTargetListener(fragment, dialog, path, 1))
                bothScreensView.setOnClickListener(WallpaperTargetListener(fragment, dialog, path, 2))
            }.root)
            dialog.show()
        }
    }
}

private fun callScreenPermissionLauncherPreviewListener(fragment : ThemePreviewFragment, activity: Activity) {
    // This is the same check as the list version, launched through the preview fragment's own
    // settingsLauncher.
    if (!Settings.System.canWrite(activity)) {
        fragment.settingsLauncher.launch(Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).apply { data = Uri.parse("package:${activity.packageName}") })
    }
}
