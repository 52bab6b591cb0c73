/*
 * Runs the save check when invoked, and ignores its Boolean argument. It copies the fragment's
 * companion selection into savedModel, then re-reads the dialer role and the write-settings
 * permission. With both held it saves at once. Otherwise it opens the permission dialog unless
 * that dialog is already showing, loads a native ad into it, and sets each switch to its grant.
 */
package com.zallenia.color.call.wallpaper.cool.ui.customizePreview

import android.provider.Settings
import com.zallenia.color.call.wallpaper.cool.ads.NativeAdHelper
import com.zallenia.color.call.wallpaper.cool.ads.NativeType
import com.zallenia.color.call.wallpaper.cool.models.SavedListModel
import com.zallenia.color.call.wallpaper.cool.utils.isDefaultDialer

class RewardedDialogCallback(private val fragment: CustomizePreviewFragment) : (Boolean) -> Unit {


    override fun invoke(it: Boolean) {
            // Set before the grant check, so saveData can store it as the current model.
            fragment.savedModel = SavedListModel(
                imagePath = CustomizePreviewFragment.previewUrl,
                accept = CustomizePreviewFragment.acceptButtonUrl,
                reject = CustomizePreviewFragment.rejectButtonUrl,
                avatar = CustomizePreviewFragment.avatarUrl
            )

            fragment.activity?.let { safeActivity ->
                fragment.hasDialerRole = safeActivity.isDefaultDialer()
                fragment.canWriteSettings = Settings.System.canWrite(safeActivity)

                if (fragment.hasDialerRole && fragment.canWriteSettings) {
                    fragment.saveData(safeActivity)
                } else if (!(fragment.rewardedDialog?.isShowing == true)) {
                    fragment.rewardedDialog?.show()
                    fragment.rewardedDialogBinding?.let { dialogBinding ->
                        NativeAdHelper.loadNativeAd(
                            safeActivity,
                            dialogBinding.adView2,
                            dialogBinding.shimmerFrameContainer,
                            NativeType.WITHOUT_MEDIA,
                        ) {}
                        dialogBinding.writeSettingsSwitch.let { switch ->
                            switch.isChecked = fragment.canWriteSettings
                            // A granted switch is locked on, so it cannot be turned off from the
                            // dialog.
                            if (switch.isChecked) switch.isEnabled = false
                        }
                        dialogBinding.storageSwitch.let { switch ->
                            switch.isChecked = fragment.hasDialerRole
                            if (switch.isChecked) switch.isEnabled = false
                        }
                        // The storage switch goes to PreviewClickListener, and the write-settings
                        // switch goes to ClickActionListener with the fragment and activity.
                        dialogBinding.storageSwitch.setOnClickListener(PreviewClickListener(0))
                        dialogBinding.writeSettingsSwitch.setOnClickListener(
                            ClickActionListener(0, fragment, safeActivity)
                        )
                    }
                }
            }
    }

}
