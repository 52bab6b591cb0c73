/*
 * Holds typed references to the dashboard's views so they are not looked up by id one at a time.
 * The static inflate builds the tree from activity_dashboard_main with no parent and resolves six
 * child views in a fixed order. It throws a NullPointerException naming the first id it cannot
 * find. getRoot hands back the ConstraintLayout root. The fields are read-only after construction
 * and point at the same view objects the tree holds.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zallenia.color.call.wallpaper.cool.R

/**
 * Binding of activity_dashboard_main: the nav host (looked up by id through the fragment manager),
 * the top bar (title, settingBtn), the banner area and the bottom navigation.
 */
class ActivityDashboardMainBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val adLayout: FrameLayout,
    @JvmField val adViewBanner: FrameLayout,
    @JvmField val bottomNavView: BottomNavigationView,
    @JvmField val settingBtn: View,
    @JvmField val shimmerFrameContainer: ShimmerFrameLayout,
    @JvmField val title: TextView,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityDashboardMainBinding {
            // No parent is passed, so the root's layout parameters are not resolved against a
            // container here, and the root is returned unattached.
            val rootView = inflater.inflate(R.layout.activity_dashboard_main, null, false)
            // Each lookup searches below the root. A missing id throws the error built by
            // missingViewError, while a view of the wrong type fails the cast with a
            // ClassCastException instead.
            val adLayout = ViewBindings.findChildViewById<View>(rootView, R.id.adLayout) as FrameLayout? ?: throw missingViewError(rootView, R.id.adLayout)
            val adViewBanner = ViewBindings.findChildViewById<View>(rootView, R.id.adViewBanner) as FrameLayout? ?: throw missingViewError(rootView, R.id.adViewBanner)
            val bottomNavView = ViewBindings.findChildViewById<View>(rootView, R.id.bottomNavView) as BottomNavigationView? ?: throw missingViewError(rootView, R.id.bottomNavView)
            val settingBtn = ViewBindings.findChildViewById<View>(rootView, R.id.settingBtn) ?: throw missingViewError(rootView, R.id.settingBtn)
            val shimmerFrameContainer = ViewBindings.findChildViewById<View>(rootView, R.id.shimmerFrameContainer) as ShimmerFrameLayout? ?: throw missingViewError(rootView, R.id.shimmerFrameContainer)
            val title = ViewBindings.findChildViewById<View>(rootView, R.id.title) as TextView? ?: throw missingViewError(rootView, R.id.title)
            // The root cast assumes the layout's top element is a ConstraintLayout; any other root
            // type throws ClassCastException here.
            return ActivityDashboardMainBinding(
                rootView as ConstraintLayout,
                adLayout,
                adViewBanner,
                bottomNavView,
                settingBtn,
                shimmerFrameContainer,
                title
            )
        }

        /**
         * Builds the exception and returns it rather than throwing it, so each lookup can throw it
         * after the elvis operator. The message carries the full resource name, of the form
         * package:id/adLayout.
         */
        private fun missingViewError(rootView: View, id: Int): NullPointerException {
            val resourceName = rootView.resources.getResourceName(id)
            return NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
