/*
 * Handles the buttons of the theme apply flow on the preview screen. The apply tap builds the
 * fragment's savedModel, opens the ad dialog, starts downloading the background and wires the
 * dialog's button to a new listener with action 2, so apply leads into continue. Continue re-reads
 * the default-dialer and write-settings grants and either navigates to the saved screen or opens
 * the switch dialog for the missing grant. That dialog's write-settings switch hands off to
 * FragmentClickListener. The back tap shows an interstitial and leaves only once the interstitial
 * is dismissed.
 */
package com.zallenia.color.call.wallpaper.cool.ui.themePreview

import android.provider.Settings
import android.view.View
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ads.MaxInterstitial as MaxInterstitialHelper
import com.zallenia.color.call.wallpaper.cool.ads.NativeAdHelper
import com.zallenia.color.call.wallpaper.cool.ads.NativeType
import com.zallenia.color.call.wallpaper.cool.models.SavedListModel
import com.zallenia.color.call.wallpaper.cool.ui.customizePreview.PreviewClickListener
import com.zallenia.color.call.wallpaper.cool.utils.WallpaperCacheUtils
import com.zallenia.color.call.wallpaper.cool.utils.isDefaultDialer
import com.zallenia.color.call.wallpaper.cool.utils.makeGone
import com.zallenia.color.call.wallpaper.cool.utils.showShortToast

// action 0: back to dashboard, 1: apply the theme, any other: continue from the apply dialog
class ThemePreviewActionListener(
    private val fragment: ThemePreviewFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                WallpaperCacheUtils.logEvent("bck_temp_${fragment.categoryAll}")
                fragment.context?.let {
                    MaxInterstitialHelper.showMaxInterstitialTheme(it,
                        "Theme_back_prew",
                        object : MaxInterstitialHelper.InterstitialAdCallback {
                            override fun onDismissed() {
                                // Dismissal arrives later, so navigateUp runs only if the user is
                                // still on this preview; otherwise it would pop a different
                                // screen.
                                if (fragment.findNavController().currentDestination?.id == R.id.themePreviewFragment) {
                                    fragment.findNavController().navigateUp()
                                }
                            }
                        })
                }

            }
            1 -> {
                WallpaperCacheUtils.logEvent("apply_temp_${fragment.categoryAll}")
                val path = fragment.wallpaperPath
                // savedModel is replaced before the path is checked, so an empty path still
                // overwrites it.
                fragment.savedModel = SavedListModel(path, fragment.acceptImageUrl, fragment.rejectImageUrl, null)
                if (!path.isNullOrEmpty()) {
                    // True when the dialog is missing or hidden. With a null dialog, show is
                    // skipped but the download and binding setup still run. A tap while the dialog
                    // is showing does nothing.
                    if (fragment.adDialog?.isShowing == false || fragment.adDialog == null) {
                        fragment.adDialog?.show()
                        fragment.context?.let {
                            WallpaperCacheUtils.downloadBackground(it, path, BottomSheetChooseCallback(path, fragment))
                        }
                        fragment.adDialogBinding?.let { binding ->
                            Glide.with(fragment).load(path)
                                .into(binding.videoItem.imageView)

                            binding.dialogButton.setOnClickListener(
                                ThemePreviewActionListener(fragment, 2)
                            )

                            // This is a plain substring test: any path containing .mp4 or .gif
                            // anywhere, such as a URL with .mp4 before a query string, hides the
                            // wallpaper button, though its click listener is still set below.
                            if (path.contains(".mp4") || path.contains(".gif")) {
                                binding.wallpaperButton.makeGone()
                            }
                            binding.wallpaperButton.setOnClickListener(
                                FragmentClickListener(fragment, path, 2)
                            )
                        }
                    }
                } else {
                    fragment.context?.let { showShortToast(it, "Something Went Wrong! Try Again.") }
                }
            }
            else -> {
                fragment.adDialog?.dismiss()
                fragment.activity?.let { act ->
                    fragment.isCallEnabled = isDefaultDialer(act)
                    fragment.canWriteSettings = Settings.System.canWrite(act)
                    if (fragment.isCallEnabled && fragment.canWriteSettings) {
                        fragment.navigateToSaved()
                    } else {
                        if (fragment.switchDialog?.isShowing == false || fragment.switchDialog == null) {
                            fragment.switchDialog?.show()
                            fragment.switchDialogBinding?.apply {
                                // The empty trailing callback ignores the outcome of the ad load.
                                NativeAdHelper.loadNativeAd(act, adView2,
                                    shimmerFrameContainer,
                                    NativeType.WITHOUT_MEDIA) {}
                                // A switch whose grant is already held is shown checked and
                                // disabled so it cannot be turned off; a switch without its grant
                                // stays enabled.
                                writeSettingsSwitch.apply {
                                    isChecked = fragment.canWriteSettings
                                    if (fragment.canWriteSettings) {
                                        isEnabled = false
                                    }
                                }
                                storageSwitch.apply {
                                    isChecked = fragment.isCallEnabled
                                    if (fragment.isCallEnabled) {
                                        isEnabled = false
                                    }
                                    setOnClickListener(PreviewClickListener(2))
                                }
                                writeSettingsSwitch.setOnClickListener(FragmentClickListener(fragment, act, 3))
                            }
                        }
                    }
                }

            }

        }
    }
}
