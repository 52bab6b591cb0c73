/*
 * Binds an already inflated toolbar-like view, keeping its back button and title, and records in
 * variant whether the root was a LinearLayout (0) or a ConstraintLayout (1). bind chooses the path
 * from the root's runtime type and hands any other root to bindToolbar.
 */
package app.binding

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.zallenia.color.call.wallpaper.cool.R
import androidx.viewbinding.ViewBindings

class ToolbarBinding(
    @JvmField val root: ViewGroup,
    @JvmField val backButton: ImageView,
    @JvmField val titleView: TextView,
    @JvmField val variant: Int,
) : ViewBinding {
    override fun getRoot(): View {
        // Casts root back to the concrete type recorded in variant, so a root and variant that do
        // not match throw ClassCastException.
        return when (variant) {
            0 -> root as LinearLayout
            else -> root as ConstraintLayout
        }
    }

    companion object {
        /** A LinearLayout root (the category chip) gives variant 0; any other root goes to bindToolbar. */
        @JvmStatic
        fun bind(rootView: View): ToolbarBinding {
            // A root that is neither a LinearLayout nor a ConstraintLayout fails the cast inside
            // bindToolbar.
            if (rootView !is LinearLayout) {
                return bindToolbar(rootView)
            }
            val backButton = ViewBindings.findChildViewById<View>(rootView, R.id.backBtn) as ImageView? ?: throw missingViewError(rootView, R.id.backBtn)
            val titleView = ViewBindings.findChildViewById<View>(rootView, R.id.title) as TextView? ?: throw missingViewError(rootView, R.id.title)
            return ToolbarBinding(rootView, backButton, titleView, 0)
        }

        @JvmStatic
        fun bindToolbar(rootView: View): ToolbarBinding {
            val backButton = ViewBindings.findChildViewById<View>(rootView, R.id.backBtn) as ImageView? ?: throw missingViewError(rootView, R.id.backBtn)
            val titleView = ViewBindings.findChildViewById<View>(rootView, R.id.title) as TextView? ?: throw missingViewError(rootView, R.id.title)
            // This cast throws ClassCastException for a root that is not a ConstraintLayout, and
            // it happens only after both child lookups have succeeded.
            return ToolbarBinding(
                rootView as ConstraintLayout,
                backButton,
                titleView,
                1
            )
        }

        private fun missingViewError(rootView: View, id: Int): NullPointerException {
            val resourceName = rootView.resources.getResourceName(id)
            return NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
