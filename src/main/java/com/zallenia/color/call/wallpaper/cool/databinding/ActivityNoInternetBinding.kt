/*
 * Inflates activity_no_internet with no parent and wraps its root and its two required views in
 * one object. It fails with a NullPointerException naming the id when either view is absent.
 */
package com.zallenia.color.call.wallpaper.cool.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.zallenia.color.call.wallpaper.cool.R

/**
 * Binding of activity_no_internet: closeBtn leaves the app, okay opens the Wi-Fi settings.
 */
class ActivityNoInternetBinding(
    @JvmField val root: LinearLayout,
    @JvmField val closeBtn: View,
    @JvmField val okay: View,
) : ViewBinding {
    /**
     * Widens the typed root to View, as ViewBinding requires; code that needs the LinearLayout
     * reads the root field instead.
     */
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityNoInternetBinding {
            // With a null parent the layout root's layout attributes are not turned into
            // LayoutParams, and nothing is attached here.
            val rootView = inflater.inflate(R.layout.activity_no_internet, null, false)
            val closeBtn = ViewBindings.findChildViewById<View>(rootView, R.id.closeBtn) ?: throw missingViewError(rootView, R.id.closeBtn)
            val okay = ViewBindings.findChildViewById<View>(rootView, R.id.okay) ?: throw missingViewError(rootView, R.id.okay)
            // The cast throws ClassCastException if the layout's root element is not a
            // LinearLayout.
            return ActivityNoInternetBinding(rootView as LinearLayout, closeBtn, okay)
        }

        /**
         * Builds the exception without throwing it, so each lookup can throw it after the elvis
         * operator; getResourceName itself throws Resources.NotFoundException for an id the
         * resources lack.
         */
        private fun missingViewError(rootView: View, id: Int): NullPointerException {
            val resourceName = rootView.resources.getResourceName(id)
            return NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
