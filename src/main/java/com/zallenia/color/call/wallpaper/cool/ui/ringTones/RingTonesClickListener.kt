/*
 * Handles a tap on the ringtone screen, and `mode` picks its role: mode 0 goes back, and any other
 * mode starts applying `fragment.selectedFile`. For that second role, it saves the path under
 * "RINGTONE_FILE_PATH" and then checks two permissions in order: first write-settings, then audio
 * read for the running API level. Only when both are granted is the path passed to
 * `fragment.copyToDownloadFolder`. A missing audio permission leads to
 * `requestAllPermissionsClick` on an IO coroutine, and a missing write-settings permission opens
 * the system screen through `writeSettingsPermissionLauncher`.
 */
package com.zallenia.color.call.wallpaper.cool.ui.ringTones

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.zallenia.color.call.wallpaper.cool.utils.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RingTonesClickListener(
    private val fragment: RingTonesFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Mode 0 pops this fragment off the navigation back stack.
                fragment.findNavController().navigateUp()

            }
            else -> {
                // Store the selected file, then apply it or ask for the missing permissions
                val selectedFile = fragment.selectedFile
                val selectedPath = selectedFile?.absolutePath
                // With no selected file, the tap does nothing and shows no message.
                if (selectedPath != null) {
                    // The path is saved before any permission check, so it is stored even when a
                    // permission flow starts instead of the copy.
                    fragment.context?.let { AppUtils.saveString(it, "RINGTONE_FILE_PATH", selectedPath) }
                    if (Settings.System.canWrite(fragment.context)) {
                        val isTiramisu = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        // On API 33 and above this is READ_MEDIA_AUDIO, and below it is
                        // READ_EXTERNAL_STORAGE; for example, SDK 34 gives READ_MEDIA_AUDIO.
                        val audioPermission = if (isTiramisu) Manifest.permission.READ_MEDIA_AUDIO else Manifest.permission.READ_EXTERNAL_STORAGE
                        if (ContextCompat.checkSelfPermission(fragment.requireContext(), audioPermission) == PackageManager.PERMISSION_GRANTED) {
                            fragment.copyToDownloadFolder(selectedPath, writePermissionCallback(fragment))
                        } else {
                            CoroutineScope(Dispatchers.IO).launch {
                                requestAllPermissionsClick(fragment)
                            }
                        }
                    } else {
                        val context = fragment.context
                        if (context != null && !Settings.System.canWrite(context)) {
                            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                            // The "package:" URI opens the write-settings page for this app.
                            intent.data = Uri.parse("package:${context.packageName}")
                            fragment.writeSettingsPermissionLauncher.launch(intent)
                        }
                    }
                }
            }

        }
    }

}
