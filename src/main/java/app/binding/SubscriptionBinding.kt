/*
 * Binds an already inflated subscription screen. bind looks up eleven child views by id on the
 * given root and passes them to the private constructor, with the root cast to ConstraintLayout,
 * so bind is the only way to build one. A missing id throws a NullPointerException naming it. Only
 * plan12 and plan32 are cast, to TextView; the others stay plain View and accept any view type.
 */
package app.binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.zallenia.color.call.wallpaper.cool.R

/** The subscription screen (fragment_subscription): plans, prices, subscribe, links and close. */
class SubscriptionBinding private constructor(
    @JvmField val root: ConstraintLayout,
    @JvmField val closeBtn: View,
    @JvmField val manageSubscription: View,
    @JvmField val plan12: TextView,
    @JvmField val plan32: TextView,
    @JvmField val privacyPolicy: View,
    @JvmField val subscribeBtn: View,
    @JvmField val termsConditions: View,
    @JvmField val weekButton: View,
    @JvmField val weeklyPlan: View,
    @JvmField val yearButton: View,
    @JvmField val yearlyPlan: View,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(rootView: View): SubscriptionBinding {
            // Lookups run in declaration order and stop at the first missing id, so only that one
            // is reported even if several are absent.
            val closeBtn = ViewBindings.findChildViewById<View>(rootView, R.id.closeBtn) ?: throw missingViewError(rootView, R.id.closeBtn)
            val manageSubscription = ViewBindings.findChildViewById<View>(rootView, R.id.manageSubscription) ?: throw missingViewError(rootView, R.id.manageSubscription)
            // A plan12 view that is not a TextView throws ClassCastException instead of the
            // NullPointerException used for absent ids.
            val plan12 = ViewBindings.findChildViewById<View>(rootView, R.id.plan12) as TextView? ?: throw missingViewError(rootView, R.id.plan12)
            val plan32 = ViewBindings.findChildViewById<View>(rootView, R.id.plan32) as TextView? ?: throw missingViewError(rootView, R.id.plan32)
            val privacyPolicy = ViewBindings.findChildViewById<View>(rootView, R.id.privacyPolicy) ?: throw missingViewError(rootView, R.id.privacyPolicy)
            val subscribeBtn = ViewBindings.findChildViewById<View>(rootView, R.id.subscribeBtn) ?: throw missingViewError(rootView, R.id.subscribeBtn)
            val termsConditions = ViewBindings.findChildViewById<View>(rootView, R.id.termsConditions) ?: throw missingViewError(rootView, R.id.termsConditions)
            val weekButton = ViewBindings.findChildViewById<View>(rootView, R.id.weekButton) ?: throw missingViewError(rootView, R.id.weekButton)
            val weeklyPlan = ViewBindings.findChildViewById<View>(rootView, R.id.weeklyPlan) ?: throw missingViewError(rootView, R.id.weeklyPlan)
            val yearButton = ViewBindings.findChildViewById<View>(rootView, R.id.yearButton) ?: throw missingViewError(rootView, R.id.yearButton)
            val yearlyPlan = ViewBindings.findChildViewById<View>(rootView, R.id.yearlyPlan) ?: throw missingViewError(rootView, R.id.yearlyPlan)
            // The root cast comes after every lookup. So a root that is not a ConstraintLayout is
            // reported only once all eleven ids have been found.
            return SubscriptionBinding(
                rootView as ConstraintLayout, closeBtn, manageSubscription, plan12, plan32, privacyPolicy,
                subscribeBtn, termsConditions, weekButton, weeklyPlan, yearButton, yearlyPlan,
            )
        }

        /**
         * Returns the exception for the caller to throw, with the id's resource name in the
         * message.
         */
        private fun missingViewError(rootView: View, id: Int): NullPointerException {
            val resourceName = rootView.resources.getResourceName(id)
            return NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
