/*
 * Wraps the splash layout's root and its two named children in one object. inflate builds the tree
 * without a parent and throws a NullPointerException naming the first missing id.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.zallenia.color.call.wallpaper.cool.R

/**
 * Binding of activity_main (the splash): the ad notice area adLayout2, shown only to users
 * without a subscription, and its text textView2.
 */
class ActivityMainBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val adLayout2: View,
    @JvmField val textView2: TextView,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityMainBinding {
            val rootView = inflater.inflate(R.layout.activity_main, null, false)
            // adLayout2 is kept as a plain View, so it needs no cast. textView2 must be a
            // TextView, or the cast throws ClassCastException.
            val adLayout2 = ViewBindings.findChildViewById<View>(rootView, R.id.adLayout2) ?: throw missingViewError(rootView, R.id.adLayout2)
            val textView2 = ViewBindings.findChildViewById<View>(rootView, R.id.textView2) as TextView? ?: throw missingViewError(rootView, R.id.textView2)
            return ActivityMainBinding(rootView as ConstraintLayout, adLayout2, textView2)
        }

        /**
         * Returns the exception for the caller to throw. getResourceName itself throws
         * Resources.NotFoundException if the resources do not know the id.
         */
        private fun missingViewError(rootView: View, id: Int): NullPointerException {
            val resourceName = rootView.resources.getResourceName(id)
            return NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
