package listeners

import android.Manifest
import android.os.Build
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.customizeAll.CustomizeViewAllFragment

/**
 * The switch of a gallery permission sheet; kind picks the screen (3 = the customize see-all
 * screen). Only switching on asks for the permission: an app cannot revoke its own grant.
 */
class PermissionSwitchListener(private val fragment: Fragment, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (!isChecked) return
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        when (kind) {
            3 -> (fragment as CustomizeViewAllFragment).mediaPermissionLauncher.launch(permission)
        }
    }
}
