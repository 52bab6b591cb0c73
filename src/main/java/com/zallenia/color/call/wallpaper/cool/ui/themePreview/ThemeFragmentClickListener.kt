/*
 * Handles three kinds of taps on the theme list screen, chosen by action. Action 0 logs a back
 * event and shows an interstitial with a MoveToBackDashboardCallback for the fragment. Action 1
 * opens the ringtones screen. Any other value starts applying the call theme: it checks the
 * default dialer role and write-settings access, stores both on the fragment, then either opens
 * the customise screen directly or shows the call theme sheet with a native ad and two permission
 * switches.
 */
package com.zallenia.color.call.wallpaper.cool.ui.themePreview

import android.provider.Settings
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.material.switchmaterial.SwitchMaterial
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ads.MaxInterstitial as MaxInterstitialHelper
import com.zallenia.color.call.wallpaper.cool.ads.NativeAdHelper
import com.zallenia.color.call.wallpaper.cool.ads.NativeType
import com.zallenia.color.call.wallpaper.cool.ui.customizePreview.PreviewClickListener
import com.zallenia.color.call.wallpaper.cool.utils.WallpaperCacheUtils
import com.zallenia.color.call.wallpaper.cool.utils.isDefaultDialer

class ThemeFragmentClickListener(val fragment: ThemeListFragment, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(action) {
            0 -> {
                WallpaperCacheUtils.logEvent("bck_temp_${fragment.defaultCategory}")
                // If the fragment has no context, nothing is shown, though the event has already
                // been logged.
                fragment.context?.let { context ->
                    MaxInterstitialHelper.showMaxInterstitialTheme(context,"Theme_back_prew_list", MoveToBackDashboardCallback(fragment))
                }
            }
            1 -> fragment.findNavController().navigate(R.id.ringTonesFragment, null, null)
            else -> {
                fragment.previewDialog?.dismiss()
                fragment.activity?.let { activity ->
                    fragment.isCallEnabled = activity.isDefaultDialer()
                    fragment.canWriteSettings = Settings.System.canWrite(activity)
                    when {
                        // With both grants present, the sheet is skipped entirely.
                        fragment.isCallEnabled && fragment.canWriteSettings -> fragment.moveToCustomiseScreen(385)
                        // A sheet that is already showing is left alone, so repeated taps do not
                        // reload its ad or rebind its switches.
                        fragment.callThemeDialog?.isShowing == true -> {}
                        else -> {
                            // If callThemeDialog or callThemeBinding is null, the matching step
                            // silently does nothing.
                            fragment.callThemeDialog?.show()
                            fragment.callThemeBinding?.run {
                                NativeAdHelper.loadNativeAd(
                                    activity,
                                    adView2,
                                    shimmerFrameContainer,
                                    NativeType.WITHOUT_MEDIA,
                                    CallThemeBottomSheetCallback
                                )
                                // Each switch shows its grant and is disabled once that grant is
                                // held, so only missing grants stay tappable. The settings switch
                                // runs FragmentClickListener mode 1, which opens the
                                // write-settings screen.
                                val settingsSwitch = statusView as SwitchMaterial
                                settingsSwitch.isChecked = fragment.canWriteSettings
                                if (fragment.canWriteSettings) settingsSwitch.isEnabled = false
                                val callPermissionSwitch = callSwitch as SwitchMaterial
                                callPermissionSwitch.isChecked = fragment.isCallEnabled
                                if (fragment.isCallEnabled) callPermissionSwitch.isEnabled = false
                                callPermissionSwitch.setOnClickListener(PreviewClickListener(1))
                                settingsSwitch.setOnClickListener(FragmentClickListener(fragment, activity, 1))
                            }
                        }
                    }
                }
            }
        }
    }
}
