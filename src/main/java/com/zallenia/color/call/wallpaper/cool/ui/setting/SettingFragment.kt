/*
 * Shows the settings screen. onCreateView inflates the layout and builds the view binding by hand,
 * onViewCreated fills the vibrate and flash switches from stored flags and attaches a listener to
 * each row, and onResume shows the stored language name. Every row, the back button and both
 * switches get a SettingClickListener or SwitchToggleListener holding this fragment and an index
 * that tells them apart, so the work for each tap happens in those listeners. The binding field
 * must be set in onCreateView before the other two callbacks read it. buildAppIntent turns a URI
 * prefix into a view intent for this app's package.
 */
package com.zallenia.color.call.wallpaper.cool.ui.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.binding.FragmentSettingBinding
import app.binding.MyDesignBinding
import app.binding.ToolbarBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.utils.AppUtils
import com.zallenia.color.call.wallpaper.cool.utils.WallpaperCacheUtils
import com.zallenia.color.call.wallpaper.cool.utils.makeGone
import com.google.android.material.bottomsheet.BottomSheetDialog
import settingslisteners.SettingClickListener
import settingslisteners.SwitchToggleListener

class SettingFragment: Fragment() {

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSettingBinding
    /**
     * Starts at 0; nothing in this class changes it.
     */
    var selectedRating: Int = 0

    /**
     * Neither of these two lateinit fields is assigned in this class, so any code that reads them
     * must set them first.
     */
    lateinit var ratingDialogBinding: MyDesignBinding
    lateinit var ratingBottomSheetDialog: BottomSheetDialog

    override fun onResume() {
        super.onResume()
        // Re-read on each resume so a language name saved while the screen was away is shown. With
        // the key absent the label is blank; with no context the let yields null and the label is
        // cleared.
        this.binding.languageName.text = context?.let {
            it.getSharedPreferences("App_Preferences", Context.MODE_PRIVATE).getString("languageByNameKey", "").toString()
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        WallpaperCacheUtils.logEvent("setting")
        // On devices without a camera flash the flash row is hidden, so its switch cannot be
        // reached.
        if (!this.requireContext().packageManager.hasSystemFeature("android.hardware.camera.flash"))
        {
            makeGone(binding.flashLt)
        }
        // Index 0 of SettingClickListener is the back button; indexes 1 to 6 go to the rows below,
        // in the order they are attached.
        this.binding.toolbar.backButton.setOnClickListener(SettingClickListener(this, 0))
        // Both flags are null only when the fragment has no context; then the switches keep the
        // checked state from the layout.
        val isFlashActive = context?.let { AppUtils.getPrefBoolean(it, "IS_FLASH_ACTIVE") }
        val isVibrateActive = this.context?.let { AppUtils.getPrefBoolean(it, "IS_VIBRATE_ACTIVE") }
        val vibrateSwitch = binding.vibrateSwitch
        if (isVibrateActive != null) {
            vibrateSwitch.isChecked = isVibrateActive
        }
        val flashSwitch = binding.flashSwitch
        if (isFlashActive != null) {
            flashSwitch.isChecked = isFlashActive
        }
        // Listeners are attached only after isChecked is set, because setting isChecked on a
        // switch that already has a listener fires it and would run the listener for the restored
        // value.
        vibrateSwitch.setOnCheckedChangeListener(SwitchToggleListener(this, 0))
        flashSwitch.setOnCheckedChangeListener(SwitchToggleListener(this, 1))
        this.binding.languageBtn.setOnClickListener(SettingClickListener(this, 1))
        this.binding.inappBtn.setOnClickListener(SettingClickListener(this, 2))
        this.binding.privacyPolicyBtn.setOnClickListener(SettingClickListener(this, 3))
        this.binding.shareBtn.setOnClickListener(SettingClickListener(this, 4))
        this.binding.termsConditions.setOnClickListener(SettingClickListener(this, 5))
        this.binding.rateUsBtn.setOnClickListener(SettingClickListener(this, 6))
    }

    fun buildAppIntent(uri: String): Intent {
        val intent = Intent("android.intent.action.VIEW", Uri.parse("${uri}${requireContext().packageName}"))
        // NO_HISTORY keeps the opened activity out of the back stack once it is left, and
        // NEW_DOCUMENT with MULTIPLE_TASK opens it in a new task each time instead of reusing an
        // existing one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        return intent
    }

    /**
     * Inflates through the fragment's layoutInflater property with attachToRoot false, so the
     * fragment manager adds the returned view to the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = layoutInflater.inflate(
            R.layout.fragment_setting, container,
            false
        )
        // Each id is looked up in turn and a missing view throws a NullPointerException naming its
        // resource; i is reused so the message names the id that failed. Lookups whose result is
        // discarded only check that the view exists, while the rest feed the binding.
        var i = R.id.arrow
        view.findViewById<AppCompatImageView>(i) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    i
                )
            )
        )
        i = R.id.crown_white
        view.findViewById<AppCompatImageView>(i) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    i
                )
            )
        )
        i = R.id.flash
        view.findViewById<AppCompatImageView>(i) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    i
                )
            )
        )
        i = R.id.flashLt
        val flashLt = view.findViewById<RelativeLayout>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        i
                    )
                )
            )
        i = R.id.flashSwitch
        val flashSwitch = view.findViewById<SwitchMaterial>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        i
                    )
                )
            )
        i = R.id.image2
        view.findViewById<AppCompatImageView>(i) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    i
                )
            )
        )
        i = R.id.inappBtn
        val inappBtn = view.findViewById<RelativeLayout>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        i
                    )
                )
            )
        i = R.id.language
        view.findViewById<AppCompatImageView>(i) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    i
                )
            )
        )
        i = R.id.languageBtn
        val languageBtn = view.findViewById<RelativeLayout>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        i
                    )
                )
            )
        i = R.id.languageName
        val languageName = view.findViewById<AppCompatTextView>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        i
                    )
                )
            )
        i = R.id.privacyPolicyBtn
        val privacyPolicyBtn = view.findViewById<RelativeLayout>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        i
                    )
                )
            )
        i = R.id.rate
        view.findViewById<AppCompatImageView>(i) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    i
                )
            )
        )
        i = R.id.rateUsBtn
        val rateUsBtn = view.findViewById<RelativeLayout>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        i
                    )
                )
            )
        i = R.id.share
        view.findViewById<AppCompatImageView>(i) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    i
                )
            )
        )
        i = R.id.shareBtn
        val shareBtn = view.findViewById<RelativeLayout>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        i
                    )
                )
            )
        i = R.id.terms
        view.findViewById<AppCompatImageView>(i) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    i
                )
            )
        )
        i = R.id.termsConditions
        val termsConditions = view.findViewById<RelativeLayout>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        i
                    )
                )
            )
        // The toolbar is an included layout, so its root is wrapped in its own ToolbarBinding;
        // onViewCreated reaches the back button through it.
        i = R.id.toolbar
        val toolbar = ToolbarBinding.bind(
            view.findViewById<View>(i) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        i
                    )
                )
            )
        )
        i = R.id.vibrate
        view.findViewById<AppCompatImageView>(i) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    i
                )
            )
        )
        i = R.id.vibrateSwitch
        val vibrateSwitch = view.findViewById<SwitchMaterial>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        i
                    )
                )
            )
        // The root view must be a ConstraintLayout or the cast throws ClassCastException; the
        // views are passed in the order the FragmentSettingBinding constructor takes them.
        this.binding = FragmentSettingBinding(
            view as ConstraintLayout,
            flashLt,
            flashSwitch,
            inappBtn,
            languageBtn,
            languageName,
            privacyPolicyBtn,
            rateUsBtn,
            shareBtn,
            termsConditions,
            toolbar,
            vibrateSwitch
        )
        return view
    }
}
