/*
 * Serves both buttons of the permission dialog, and mode picks the action. Mode 0 dismisses the
 * dialog and shows a short toast. Any other value opens this app's system settings page and leaves
 * the dialog alone.
 */
package com.zallenia.color.call.wallpaper.cool.utils

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.Toast

class PermissionDialogClickListener(private val context: Context, private val mode: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> {
                dialog.dismiss()
                Toast.makeText(
                    context,
                    "Write External Storage permissions are required for this purpose",
                    Toast.LENGTH_SHORT
                ).show()
            }

            else -> {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.fromParts("package", context.packageName, null))
                // Starting an activity from a non-Activity Context needs this flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }
}
