/*
 * Handles taps on the customize preview screen, with the action code given at construction picking
 * what happens. 0 goes back, 1 and 2 hide or restore the editing panels, 3 to 5 open the
 * backgrounds, ringtones and avatar screens, and any other value starts saving. The fragment's
 * panelsShown flag tracks the panels: action 1 clears it and action 2 sets it, so the two work as
 * a pair. Saving reads the button URLs held on the fragment's companion. When both are present, it
 * builds a rewarded dialog whose buttons hand off to RewardDialogClickListener and
 * DialogDismissListener.
 */
package com.zallenia.color.call.wallpaper.cool.ui.customizePreview

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.navigation.fragment.findNavController
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.databinding.RewardedDialogBinding
import com.zallenia.color.call.wallpaper.cool.utils.hideWithAnimation
import com.zallenia.color.call.wallpaper.cool.utils.makeGone
import com.zallenia.color.call.wallpaper.cool.utils.makeVisible
import com.zallenia.color.call.wallpaper.cool.utils.showShortToast
import com.zallenia.color.call.wallpaper.cool.utils.showWithAnimation

class CustomizePreviewClickListener(
    private val fragment: CustomizePreviewFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Navigate back
                fragment.findNavController().navigateUp()
            }

            1 -> {
                // Hide the editing panels and show the tap layout
                if (fragment.panelsShown) {
                    // This block runs only while panelsShown is true. The flag is cleared first,
                    // so a repeated tap does not replay the hide animations.
                    fragment.panelsShown = false
                    // Each animation starts only while the fragment has a context. With a null
                    // context those views are left as they are, but tapLayout below is still
                    // shown.
                    fragment.context?.let {
                        hideWithAnimation(it, fragment.binding.topBar.root, R.anim.slide_up)
                    }
                    fragment.context?.let {
                        hideWithAnimation(it, fragment.binding.optionLayout, R.anim.slide_left_to_right)
                    }
                    fragment.context?.let {
                        hideWithAnimation(it, fragment.binding.saveButton, R.anim.slide_up)
                    }
                    fragment.context?.let {
                        hideWithAnimation(it, fragment.binding.callActionRecyclerView, R.anim.slide_down)
                    }
                    fragment.context?.let {
                        hideWithAnimation(it, fragment.binding.bannerLayout, R.anim.slide_down)
                    }
                    fragment.binding.tapLayout.makeVisible()
                }
                // These two slide calls run on every action 1 tap, whether or not the panels were
                // already hidden.
                fragment.slideRelativeLayout(fragment.binding.linearLayout2)
                fragment.slideConstraintLayout(fragment.binding.textLayout)
            }

            2 -> {
                // Hide the tap layout and show the editing panels again
                fragment.binding.tapLayout.makeGone()
                // Setting panelsShown here re-arms action 1, so the next hide tap plays its
                // animations again.
                fragment.panelsShown = true
                fragment.context?.let {
                    showWithAnimation(it, fragment.binding.saveButton, R.anim.slide_down_from_top)
                }
                fragment.context?.let {
                    showWithAnimation(it, fragment.binding.topBar.root, R.anim.slide_down_from_top)
                }
                fragment.context?.let {
                    showWithAnimation(it, fragment.binding.optionLayout, R.anim.slide_right_to_left)
                }
                fragment.context?.let {
                    showWithAnimation(it, fragment.binding.callActionRecyclerView, R.anim.slide_up_from_bottom)
                }
                fragment.context?.let {
                    showWithAnimation(it, fragment.binding.bannerLayout, R.anim.slide_up_from_bottom)
                }
                // Both directions end with the same two slide calls on linearLayout2 and
                // textLayout.
                fragment.slideRelativeLayout(fragment.binding.linearLayout2)
                fragment.slideConstraintLayout(fragment.binding.textLayout)
            }

            3 -> {
                // Open the backgrounds screen
                val navController = fragment.findNavController()
                val bundle = Bundle()
                // Any exception from navigation is caught, so a failed navigation leaves the user
                // on this screen.
                try {
                    // The action is looked up on the current destination first. A tap made after
                    // navigation has already left this screen then does nothing, because
                    // navigating by an unknown action id would throw.
                    if (navController.currentDestination?.getAction(R.id.action_customizePreviewFragment_to_backgroundsFragment) != null) {
                        navController.navigate(R.id.action_customizePreviewFragment_to_backgroundsFragment, bundle, null)
                    }
                } catch (e: Exception) {
                    "Navigation error $e"
                }
            }

            4 -> {
                // Open the ringtones screen
                val navController = fragment.findNavController()
                val bundle = Bundle()
                try {
                    // This uses the same guard as action 3, for the ringtones destination.
                    if (navController.currentDestination?.getAction(R.id.action_customizePreviewFragment_to_ringTonesFragment) != null) {
                        navController.navigate(R.id.action_customizePreviewFragment_to_ringTonesFragment, bundle, null)
                    }
                } catch (e: Exception) {
                    "Navigation error $e"
                }
            }

            5 -> {
                // Open the avatar screen
                val navController = fragment.findNavController()
                val bundle = Bundle()
                try {
                    // This uses the same guard as action 3, for the avatar destination.
                    if (navController.currentDestination?.getAction(R.id.action_customizePreviewFragment_to_avatarFragment) != null) {
                        navController.navigate(R.id.action_customizePreviewFragment_to_avatarFragment, bundle, null)
                    }
                } catch (e: Exception) {
                    "Navigation error $e"
                }
            }

            else -> {
                // Save: offer the rewarded dialog once call buttons are selected
                if (CustomizePreviewFragment.rejectButtonUrl.isNullOrEmpty() || CustomizePreviewFragment.acceptButtonUrl.isNullOrEmpty()) {
                    // Saving needs both rejectButtonUrl and acceptButtonUrl to be non-null and non-empty.
                    // Otherwise only a toast is shown.
                    fragment.context?.let {
                        showShortToast(it, "please select Select buttons before saving")
                    }
                } else {
                    // The dialog is null when the fragment has no context. Every later use goes
                    // through safe calls, so nothing is shown in that case, though the binding is
                    // still inflated.
                    val dialog = fragment.context?.let { Dialog(it) }
                    val dialogBinding = RewardedDialogBinding.inflate(fragment.layoutInflater)
                    dialog?.run {
                        // requestFeature has to run before setContentView, because the window
                        // rejects feature requests once its content is set.
                        window?.requestFeature(Window.FEATURE_NO_TITLE)
                        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        setContentView(dialogBinding.root)
                    }
                    val displayMetrics = fragment.resources.displayMetrics
                    // The width is 90% of the screen, truncated to whole pixels. On a
                    // 1080-pixel-wide display, 1080 × 0.9 = 972.0 becomes 972, and the height
                    // wraps its content.
                    val dialogWidth = (displayMetrics?.widthPixels?.times(0.9))?.toInt()
                    if (dialogWidth != null) {
                        dialog?.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }

                    dialogBinding.btnCross.setOnClickListener(DialogDismissListener(dialog, 0))

                    // Action codes 0 and 1 on RewardDialogClickListener select the reward path and
                    // the subscription path.
                    dialogBinding.getRewardBtn.setOnClickListener(RewardDialogClickListener(dialog, fragment, 0))

                    dialogBinding.buySubscriptionBtn.setOnClickListener(RewardDialogClickListener(dialog, fragment, 1))

                    dialogBinding.btnCross.setOnClickListener(DialogDismissListener(dialog, 1))
                    // show is called last, so the size and the click listeners are set before the
                    // dialog appears.
                    dialog?.show()
                }
            }
        }
    }

}
