/*
 * Handles the two buttons of the rewarded dialog built by the preview screen. Action 0 logs
 * Get_Download, dismisses the dialog and asks AdsHelper to show a rewarded ad, whose outcome goes
 * to a RewardedDialogCallback built with the fragment. Any other action logs Buy_Premium,
 * dismisses the dialog and navigates to the subscription screen.
 */
package com.zallenia.color.call.wallpaper.cool.ui.customizePreview

import android.app.Dialog
import android.view.View
import androidx.navigation.fragment.findNavController
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ads.AdsHelper
import com.zallenia.color.call.wallpaper.cool.utils.WallpaperCacheUtils

class RewardDialogClickListener(
    private val dialog: Dialog?,
    private val fragment: CustomizePreviewFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Get Reward Button
                WallpaperCacheUtils.logEvent("Get_Download")
                dialog?.dismiss()
                // The ad is requested only while the fragment still has an activity. Otherwise the
                // tap just logs the event and closes the dialog.
                fragment.activity?.let {
                    AdsHelper.showRewarded(it, RewardedDialogCallback(fragment))
                }
            }

            else -> {
                // Buy Subscription Button
                WallpaperCacheUtils.logEvent("Buy_Premium")
                dialog?.dismiss()
                fragment.findNavController().navigate(R.id.subscriptionFragment, null, null)
            }
        }
    }

}
