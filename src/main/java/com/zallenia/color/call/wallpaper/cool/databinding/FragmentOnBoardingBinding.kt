/*
 * Inflates fragment_on_boarding and, in one pass, binds the page pager, the dot indicator row, the
 * next button, the ad frame and its shimmer placeholder. Every lookup sits in inflate and there is
 * no separate bind, so an existing view cannot be wrapped through this class. Each required view
 * that is missing ends the call with a NullPointerException naming its id.
 */
package com.zallenia.color.call.wallpaper.cool.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.zallenia.color.call.wallpaper.cool.R

/**
 * Binding of fragment_on_boarding: the page pager, its dot indicator, Next and the native ad slot.
 */
class FragmentOnBoardingBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val adView2: FrameLayout,
    @JvmField val indicator: LinearLayout,
    @JvmField val nextButton: MaterialButton,
    @JvmField val onBoardingViewPager: ViewPager2,
    @JvmField val shimmerFrameContainer: ShimmerFrameLayout,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentOnBoardingBinding {
            val rootView = inflater.inflate(R.layout.fragment_on_boarding, parent, false)
            // If attachToParent is true but parent is null, nothing is added and the binding is
            // still returned.
            if (attachToParent) parent?.addView(rootView)
            val adView2 = ViewBindings.findChildViewById<View>(rootView, R.id.adView2) as FrameLayout? ?: throw missingViewError(rootView, R.id.adView2)
            val indicator = ViewBindings.findChildViewById<View>(rootView, R.id.indicator) as LinearLayout? ?: throw missingViewError(rootView, R.id.indicator)
            val nextButton = ViewBindings.findChildViewById<View>(rootView, R.id.nextButton) as MaterialButton? ?: throw missingViewError(rootView, R.id.nextButton)
            val onBoardingViewPager = ViewBindings.findChildViewById<View>(rootView, R.id.onBoardingViewPager) as ViewPager2? ?: throw missingViewError(rootView, R.id.onBoardingViewPager)
            val shimmerFrameContainer = ViewBindings.findChildViewById<View>(rootView, R.id.shimmerFrameContainer) as ShimmerFrameLayout? ?: throw missingViewError(rootView, R.id.shimmerFrameContainer)
            // Arguments follow the declared field order. ShimmerFrameLayout is also a FrameLayout,
            // so swapping it into the adView2 slot would still compile.
            return FragmentOnBoardingBinding(
                rootView as ConstraintLayout,
                adView2,
                indicator,
                nextButton,
                onBoardingViewPager,
                shimmerFrameContainer
            )
        }

        /**
         * The message carries the full package:type/entry resource name, for example one ending in
         * id/nextButton.
         */
        private fun missingViewError(rootView: View, id: Int): NullPointerException {
            val resourceName = rootView.resources.getResourceName(id)
            return NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
