/*
 * Wraps one of three layouts in a single type. inflate fills the my-design tab (variant 0). bind
 * inspects an existing root and fills either the rating sheet (variant 2) or the ringtones screen
 * (variant 1). Each lateinit field belongs to one layout only, so reading a field of another
 * layout throws UninitializedPropertyAccessException. Callers must check variant before touching
 * layout-specific fields.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.zallenia.color.call.wallpaper.cool.R

/**
 * One binding type serves three layouts; variant tells which one filled it, and the members of
 * the other layouts stay unset. 0 = the my-design tab (inflate), 1 = the ringtones screen and
 * 2 = the rating sheet (both through bind, told apart by the rating bar).
 */
class MyDesignBinding private constructor(
    @JvmField val root: View,
    @JvmField val variant: Int,
) : ViewBinding {
    // My design tab (variant 0).
    lateinit var createBtn: View
    lateinit var emptyListLt: View
    lateinit var savedRecyclerView: RecyclerView

    // Ringtones screen (variant 1).
    lateinit var adView2: FrameLayout
    lateinit var avatarRecyclerView: RecyclerView
    lateinit var coordinateLayout: View
    lateinit var setButton: View
    lateinit var shimmerFrameContainer: ShimmerFrameLayout
    /**
     * Holds a ToolbarBinding built by ToolbarBinding.bindToolbar, not the raw toolbar view.
     */
    lateinit var toolbar: ToolbarBinding

    // Rating sheet (variant 2).
    lateinit var buttonLatter: View
    lateinit var buttonRateUs: View
    /**
     * Its presence alone is what makes bind choose variant 2.
     */
    lateinit var ratingBar: View

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MyDesignBinding {
            val rootView = inflater.inflate(R.layout.fragment_my_design, parent, false)
            if (attachToParent) parent?.addView(rootView)
            val createBtn = ViewBindings.findChildViewById<View>(rootView, R.id.createBtn) ?: throw missingViewError(rootView, R.id.createBtn)
            val emptyListLt = ViewBindings.findChildViewById<View>(rootView, R.id.emptyListLt) ?: throw missingViewError(rootView, R.id.emptyListLt)
            val savedRecyclerView = ViewBindings.findChildViewById<View>(rootView, R.id.savedRecyclerView) as RecyclerView? ?: throw missingViewError(rootView, R.id.savedRecyclerView)
            // The also block assigns the three lateinit fields before the binding is returned, so
            // for variant 0 they are never seen unset.
            return MyDesignBinding(rootView, 0).also {
                it.createBtn = createBtn
                it.emptyListLt = emptyListLt
                it.savedRecyclerView = savedRecyclerView
            }
        }

        @JvmStatic
        fun bind(rootView: View): MyDesignBinding {
            // This lookup has no null check: a missing rating bar is not an error but the signal
            // to bind rootView as the ringtones screen.
            val ratingBar = ViewBindings.findChildViewById<View>(rootView, R.id.ratingBar)
            if (ratingBar != null) {
                // Once a rating bar is found, both buttons are required. A root with a rating bar
                // but no buttonLatter throws here rather than falling through to variant 1.
                val buttonLatter = ViewBindings.findChildViewById<View>(rootView, R.id.buttonLatter) ?: throw missingViewError(rootView, R.id.buttonLatter)
                val buttonRateUs = ViewBindings.findChildViewById<View>(rootView, R.id.buttonRateUs) ?: throw missingViewError(rootView, R.id.buttonRateUs)
                return MyDesignBinding(rootView, 2).also {
                    it.buttonLatter = buttonLatter
                    it.buttonRateUs = buttonRateUs
                    it.ratingBar = ratingBar
                }
            }
            // Reached only without a rating bar. A root that matches neither layout therefore
            // fails here, reporting adView2 as missing.
            val adView2 = ViewBindings.findChildViewById<View>(rootView, R.id.adView2) as FrameLayout? ?: throw missingViewError(rootView, R.id.adView2)
            val avatarRecyclerView = ViewBindings.findChildViewById<View>(rootView, R.id.avatarRecyclerView) as RecyclerView? ?: throw missingViewError(rootView, R.id.avatarRecyclerView)
            val coordinateLayout = ViewBindings.findChildViewById<View>(rootView, R.id.coordinateLayout) ?: throw missingViewError(rootView, R.id.coordinateLayout)
            val setButton = ViewBindings.findChildViewById<View>(rootView, R.id.setButton) ?: throw missingViewError(rootView, R.id.setButton)
            val shimmerFrameContainer = ViewBindings.findChildViewById<View>(rootView, R.id.shimmerFrameContainer) as ShimmerFrameLayout? ?: throw missingViewError(rootView, R.id.shimmerFrameContainer)
            // The toolbar is found as a plain View and is wrapped only after every other lookup
            // has passed.
            val toolbar = ViewBindings.findChildViewById<View>(rootView, R.id.toolbar) ?: throw missingViewError(rootView, R.id.toolbar)
            return MyDesignBinding(rootView, 1).also {
                it.adView2 = adView2
                it.avatarRecyclerView = avatarRecyclerView
                it.coordinateLayout = coordinateLayout
                it.setButton = setButton
                it.shimmerFrameContainer = shimmerFrameContainer
                // A toolbar lacking the views that bindToolbar needs fails at this point, after
                // the other fields are already looked up.
                it.toolbar = ToolbarBinding.bindToolbar(toolbar)
            }
        }

        private fun missingViewError(rootView: View, id: Int): NullPointerException {
            val resourceName = rootView.resources.getResourceName(id)
            return NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
