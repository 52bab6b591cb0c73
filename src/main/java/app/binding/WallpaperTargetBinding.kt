/*
 * Inflates the wallpaper target chooser with no parent and returns its three choice views with the
 * ConstraintLayout root. A missing id throws a NullPointerException naming it. The choices are
 * kept as plain View, so the layout may use any view type for them.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.zallenia.color.call.wallpaper.cool.R

/**
 * The wallpaper target chooser (dialog_wallpaper_target): lock screen, home screen or both.
 */
class WallpaperTargetBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val lockScreenText: View,
    @JvmField val homeScreenText: View,
    @JvmField val bothScreensView: View,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): WallpaperTargetBinding {
            // With a null parent, the layout params declared on the XML root are dropped, so
            // whatever hosts this view decides its size.
            val rootView = inflater.inflate(R.layout.dialog_wallpaper_target, null, false)
            // Lookups stop at the first absent id, so only that id is reported.
            val lockScreenText = ViewBindings.findChildViewById<View>(rootView, R.id.lockScreenText) ?: throw missingViewError(rootView, R.id.lockScreenText)
            val homeScreenText = ViewBindings.findChildViewById<View>(rootView, R.id.homeScreenText) ?: throw missingViewError(rootView, R.id.homeScreenText)
            val bothScreensView = ViewBindings.findChildViewById<View>(rootView, R.id.bothScreensView) ?: throw missingViewError(rootView, R.id.bothScreensView)
            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return WallpaperTargetBinding(rootView as ConstraintLayout, lockScreenText, homeScreenText, bothScreensView)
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
