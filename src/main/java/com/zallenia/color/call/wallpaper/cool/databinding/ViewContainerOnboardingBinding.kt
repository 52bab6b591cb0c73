/*
 * Inflates one view_container_onboarding page and binds its image, title and description, checking
 * each id right after inflation. The root is reachable three ways: the root field, getRoot as a
 * plain View, and constraintRoot as the ConstraintLayout. A missing view throws a
 * NullPointerException with its resource name.
 */
package com.zallenia.color.call.wallpaper.cool.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.zallenia.color.call.wallpaper.cool.R

/**
 * Binding of view_container_onboarding, one onboarding page; OnBoardingViewHolder takes
 * constraintRoot as its item view.
 */
class ViewContainerOnboardingBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val imageOnBoarding: ImageView,
    @JvmField val viewDesc: TextView,
    @JvmField val viewTitle: TextView,
) : ViewBinding {
    /**
     * A computed getter with no state of its own, so it always returns the same object as root.
     */
    val constraintRoot: ConstraintLayout get() = root

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewContainerOnboardingBinding {
            // parent only supplies LayoutParams for the page root; attaching is left to the
            // attachToParent step that follows.
            val rootView = inflater.inflate(R.layout.view_container_onboarding, parent, false)
            if (attachToParent) parent?.addView(rootView)
            val imageOnBoarding = ViewBindings.findChildViewById<View>(rootView, R.id.imageOnBoarding) as ImageView? ?: throw missingViewError(rootView, R.id.imageOnBoarding)
            val viewDesc = ViewBindings.findChildViewById<View>(rootView, R.id.viewDesc) as TextView? ?: throw missingViewError(rootView, R.id.viewDesc)
            val viewTitle = ViewBindings.findChildViewById<View>(rootView, R.id.viewTitle) as TextView? ?: throw missingViewError(rootView, R.id.viewTitle)
            // Order matches the constructor: image, then description, then title. viewDesc and
            // viewTitle are both TextView, so swapping them would still compile.
            return ViewContainerOnboardingBinding(rootView as ConstraintLayout, imageOnBoarding, viewDesc, viewTitle)
        }

        private fun missingViewError(rootView: View, id: Int): NullPointerException {
            val resourceName = rootView.resources.getResourceName(id)
            return NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
