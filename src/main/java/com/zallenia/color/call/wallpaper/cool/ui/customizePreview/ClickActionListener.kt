/*
 * Routes view clicks to one of four handlers chosen by type, casting target and argument to what
 * that handler needs, so a mismatched pair throws ClassCastException on click.
 */
package com.zallenia.color.call.wallpaper.cool.ui.customizePreview

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.inmobi.media.c8_2
import com.inmobi.media.o8_2
import com.ironsource.bb_2
import com.smaato.sdk.core.mvvm.model.imagead.ImageAdContentView

class ClickActionListener(private val type: Int, private val target: Any, private val argument: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(type) {
            0 -> {
                val fragment = target as CustomizePreviewFragment
                val context = argument as FragmentActivity
                // Only when the app may not change system settings does it open that settings
                // screen for this package, setting isRequestingPermission before launching through
                // the fragment's permissionLauncher.
                if (!Settings.System.canWrite(context)) {
                    val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                    intent.data = Uri.parse("package:" + context.packageName)
                    fragment.isRequestingPermission = true
                    fragment.permissionLauncher.launch(intent)
                }
            }

            // Any type other than 0 hands target, argument and the clicked view to a static
            // onClick on the target's class.
            1 -> {
                o8_2.onClick(target as o8_2, argument as c8_2, view)
            }

            2 -> {
                bb_2.onClick(target as bb_2, argument as bb_2.b_2, view)
            }

            else -> {
                ImageAdContentView.onClick(target as ImageAdContentView, argument as View.OnClickListener, view)
            }
        }
    }
}
