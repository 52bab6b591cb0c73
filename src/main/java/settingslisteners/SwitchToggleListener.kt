/*
 * Saves a switch's new checked state as a boolean preference, under the vibration key for action 0
 * and under the flash key for any other action. Nothing is saved when the fragment has no context,
 * such as when it is not attached.
 */
package settingslisteners

import android.widget.CompoundButton
import com.zallenia.color.call.wallpaper.cool.ui.setting.SettingFragment
import com.zallenia.color.call.wallpaper.cool.utils.AppUtils

class SwitchToggleListener(val settingFragment: SettingFragment,val action:Int):
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isCheck: Boolean) {
        when(action){
            // Vibration switch
            0 ->{
                settingFragment.context?.let { AppUtils.saveBoolean(it,"IS_VIBRATE_ACTIVE",isCheck) }
            }
            // Flash switch
            else ->{
                settingFragment.context?.let { AppUtils.saveBoolean(it,"IS_FLASH_ACTIVE",isCheck) }
            }

        }
    }
}
