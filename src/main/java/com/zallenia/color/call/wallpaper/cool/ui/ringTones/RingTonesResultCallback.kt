/*
 * Receives the results of the fragment's activity-result launchers, and `mode` says which
 * launcher's result this is. Mode 0 ignores its result and re-checks `Settings.System.canWrite`
 * itself. Modes 1 and above treat the result as a Boolean permission outcome: mode 1 chains on to
 * requesting the audio read permission, and the other modes save the path and copy the file. Each
 * step reads `fragment.selectedFile` again at callback time, so the file used is whatever is
 * selected when the result arrives.
 */
package com.zallenia.color.call.wallpaper.cool.ui.ringTones

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.utils.AppUtils
import com.zallenia.color.call.wallpaper.cool.utils.showPermissionDialog
import com.zallenia.color.call.wallpaper.cool.utils.snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RingTonesResultCallback(
    private val fragment: RingTonesFragment,
    private val mode: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (mode) {
            0 -> {
                // WRITE_SETTINGS permission launcher
                if (Settings.System.canWrite(fragment.context)) {
                    val isTiramisu = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    val audioPermission =
                        if (isTiramisu) Manifest.permission.READ_MEDIA_AUDIO else Manifest.permission.READ_EXTERNAL_STORAGE
                    if (ContextCompat.checkSelfPermission(
                            fragment.requireContext(),
                            audioPermission
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        val selectedFile = fragment.selectedFile
                        val selectedPath = selectedFile?.absolutePath
                        if (selectedPath != null) {
                            fragment.context?.let {
                                AppUtils.saveString(
                                    it,
                                    "RINGTONE_FILE_PATH",
                                    selectedPath
                                )
                            }
                            // This path passes `writeSettingsPermissionCallback` to the copy,
                            // while the click and mode-else paths pass `writePermissionCallback`.
                            fragment.copyToDownloadFolder(
                                selectedPath,
                                writeSettingsPermissionCallback(fragment)
                            )
                        }
                    } else {

                        CoroutineScope(Dispatchers.IO).launch {
                            requestAllPermissionsClick(
                                fragment
                            )
                        }
                    }
                }
            }

            1 -> {
                // Permission result: on success, request media read access next
                val isGranted = result as Boolean
                if (isGranted) {
                    // The permission string follows the same API 33 split as the click listener.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // `appSettingsLauncher` takes a permission string here, so its result
                        // comes back as a Boolean grant.
                        fragment.appSettingsLauncher.launch(Manifest.permission.READ_MEDIA_AUDIO)
                    } else {
                        fragment.appSettingsLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                    }
                } else {
                    // The snackbar is posted on the UI thread. If the fragment has no activity, no
                    // message is shown.
                    fragment.activity?.runOnUiThread {
                        // The message is two string resources joined by a newline.
                        fragment.binding.coordinateLayout.snackbar(
                            message = fragment.getString(R.string.somethingWentWrong) + "\n" + fragment.getString(
                                R.string.permission_error
                            )
                        )
                    }
                }
            }

            else -> {
                // Permission result: on success, apply the selected file
                val isGranted = result as Boolean
                if (isGranted) {
                    val selectedFile = fragment.selectedFile
                    val selectedPath = selectedFile?.absolutePath
                    if (selectedPath != null) {
                        fragment.context?.let { AppUtils.saveString(it, "RINGTONE_FILE_PATH", selectedPath) }
                        // Once the permission is granted, this repeats the click listener's
                        // save-then-copy steps.
                        fragment.copyToDownloadFolder(selectedPath, writePermissionCallback(fragment))
                    }
                } else {
                    // A denied permission shows the permission dialog. If the fragment has no
                    // context, nothing is shown.
                    fragment.context?.let { context ->
                        context.showPermissionDialog()
                    }
                }
            }
        }
    }
}
