/*
 * Turns fragment_choose_language into a typed holder of its list, native ad frame, shimmer
 * placeholder, set button and nested toolbar binding. inflate only creates the view and optionally
 * adds it to the parent. It then hands the view to bind, which does every lookup, so bind can also
 * wrap a view inflated elsewhere. Any missing id throws a NullPointerException naming it, and a
 * view of the wrong class throws ClassCastException.
 */
package com.zallenia.color.call.wallpaper.cool.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.ToolbarBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.zallenia.color.call.wallpaper.cool.R

/**
 * Binding of fragment_choose_language; toolbar is the included header.
 */
class FragmentChooseLanguageBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val languageRecyclerView: RecyclerView,
    @JvmField val nativeAdView: FrameLayout,
    @JvmField val nativeShimmerView: ShimmerFrameLayout,
    @JvmField val setButton: MaterialButton,
    @JvmField val toolbar: ToolbarBinding,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentChooseLanguageBinding {
            // Passing parent with attachToRoot false still lets the inflater build the root's
            // LayoutParams from it; adding is done by hand on the next line.
            val rootView = inflater.inflate(R.layout.fragment_choose_language, parent, false)
            // When attachToParent is true but parent is null, the safe call skips adding and the
            // view comes back unattached.
            if (attachToParent) parent?.addView(rootView)
            return bind(rootView)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentChooseLanguageBinding {
            // The nullable cast keeps a missing view as null for the elvis check, while a view of
            // another class fails the cast instead.
            val languageRecyclerView = ViewBindings.findChildViewById<View>(rootView, R.id.languageRecyclerView) as RecyclerView? ?: throw missingViewError(rootView, R.id.languageRecyclerView)
            val nativeAdView = ViewBindings.findChildViewById<View>(rootView, R.id.nativeAdView) as FrameLayout? ?: throw missingViewError(rootView, R.id.nativeAdView)
            val nativeShimmerView = ViewBindings.findChildViewById<View>(rootView, R.id.nativeShimmerView) as ShimmerFrameLayout? ?: throw missingViewError(rootView, R.id.nativeShimmerView)
            val setButton = ViewBindings.findChildViewById<View>(rootView, R.id.setButton) as MaterialButton? ?: throw missingViewError(rootView, R.id.setButton)
            // The toolbar stays an untyped View here; ToolbarBinding.bindToolbar turns it into the
            // nested binding passed last.
            val toolbar = ViewBindings.findChildViewById<View>(rootView, R.id.toolbar) ?: throw missingViewError(rootView, R.id.toolbar)
            return FragmentChooseLanguageBinding(
                rootView as ConstraintLayout,
                languageRecyclerView,
                nativeAdView,
                nativeShimmerView,
                setButton,
                ToolbarBinding.bindToolbar(toolbar)
            )
        }

        private fun missingViewError(rootView: View, id: Int): NullPointerException {
            val resourceName = rootView.resources.getResourceName(id)
            return NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
