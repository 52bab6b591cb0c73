/*
 * Holds the settings screen's views as public fields. There is no inflate or bind here, so the
 * code that calls the constructor must find every view itself. A toolbar must already be wrapped
 * as a ToolbarBinding before it is passed in.
 */
package app.binding

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * The settings screen (fragment_setting). SettingFragment looks the views up itself and builds
 * this binding with the constructor.
 */
class FragmentSettingBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val flashLt: RelativeLayout,
    @JvmField val flashSwitch: SwitchMaterial,
    @JvmField val inappBtn: RelativeLayout,
    @JvmField val languageBtn: RelativeLayout,
    @JvmField val languageName: AppCompatTextView,
    @JvmField val privacyPolicyBtn: RelativeLayout,
    @JvmField val rateUsBtn: RelativeLayout,
    @JvmField val shareBtn: RelativeLayout,
    @JvmField val termsConditions: RelativeLayout,
    @JvmField val toolbar: ToolbarBinding,
    @JvmField val vibrateSwitch: SwitchMaterial,
) : ViewBinding {
    /**
     * Returns the ConstraintLayout field typed as View, which is the return type the ViewBinding
     * interface declares.
     */
    override fun getRoot(): View = root
}
