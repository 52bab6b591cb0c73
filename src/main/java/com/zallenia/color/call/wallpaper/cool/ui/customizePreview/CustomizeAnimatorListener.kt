/*
 * Re-enables the preview screen's controls when an animation ends. The index chosen at
 * construction picks the flag to flip: 0 flips the fragment's startHidden and any other value
 * flips dialogHidden. optionLayout and tapLayout are then re-enabled in both cases.
 */
package com.zallenia.color.call.wallpaper.cool.ui.customizePreview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class CustomizeAnimatorListener(
    private val fragment: CustomizePreviewFragment,
    private val index: Int
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        when (index) {
            0 -> {
                // The flag is toggled rather than assigned, so each finished animation inverts it
                // and two ends in a row restore its old value.
                fragment.startHidden = !fragment.startHidden
                fragment.binding.optionLayout.isEnabled = true
                fragment.binding.tapLayout.isEnabled = true
            }

            else -> {
                fragment.dialogHidden = !fragment.dialogHidden
                fragment.binding.optionLayout.isEnabled = true
                fragment.binding.tapLayout.isEnabled = true
            }
        }
    }

}
