/*
 * Inflates dialog_rewarded with no parent and holds its three buttons as plain Views, so only
 * View-level calls such as click listeners work on them without casting. A missing button throws a
 * NullPointerException naming its id, and a root other than ConstraintLayout fails the final cast.
 */
package com.zallenia.color.call.wallpaper.cool.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.zallenia.color.call.wallpaper.cool.R

/**
 * The dialog offered before a design is saved (dialog_rewarded): close, watch an ad, or buy.
 */
class RewardedDialogBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val btnCross: View,
    @JvmField val buySubscriptionBtn: View,
    @JvmField val getRewardBtn: View,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): RewardedDialogBinding {
            // No parent is given, so the XML root's layout attributes produce no LayoutParams and
            // the view is left unattached.
            val rootView = inflater.inflate(R.layout.dialog_rewarded, null, false)
            val btnCross = ViewBindings.findChildViewById<View>(rootView, R.id.btnCross) ?: throw missingViewError(rootView, R.id.btnCross)
            val buySubscriptionBtn = ViewBindings.findChildViewById<View>(rootView, R.id.buySubscriptionBtn) ?: throw missingViewError(rootView, R.id.buySubscriptionBtn)
            val getRewardBtn = ViewBindings.findChildViewById<View>(rootView, R.id.getRewardBtn) ?: throw missingViewError(rootView, R.id.getRewardBtn)
            return RewardedDialogBinding(rootView as ConstraintLayout, btnCross, buySubscriptionBtn, getRewardBtn)
        }

        /**
         * Returned rather than thrown, so it fits after the elvis operator in each lookup.
         */
        private fun missingViewError(rootView: View, id: Int): NullPointerException {
            val resourceName = rootView.resources.getResourceName(id)
            return NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
