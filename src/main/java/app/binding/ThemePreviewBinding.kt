/*
 * Binds an already inflated theme preview screen. bind looks up fourteen child views by id on the
 * given root and wraps the toolbar view in a ToolbarBinding. It then hands everything to the
 * public constructor with the root cast to ConstraintLayout. A missing id throws a
 * NullPointerException naming it, and a view of the wrong type throws ClassCastException.
 * includedLayout and loadingView return the same objects as toolbar and loaderAnimation, so either
 * name reaches one view.
 */
package app.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.zallenia.color.call.wallpaper.cool.R
import crocodile8008.videoviewcache.lib.VideoViewCached

/**
 * The theme preview screen (fragment_theme_preview).
 */
class ThemePreviewBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val acceptBtn: ImageView,
    @JvmField val adViewBanner: FrameLayout,
    @JvmField val applyButton: View,
    @JvmField val bannerLayout: ConstraintLayout,
    @JvmField val itemMobileScreen: ImageView,
    @JvmField val linearLayout2: RelativeLayout,
    @JvmField val loaderAnimation: CircularProgressIndicator,
    @JvmField val previewBtn: View,
    @JvmField val rejectBtn: ImageView,
    @JvmField val shimmerFrameContainer: ShimmerFrameLayout,
    @JvmField val tapLayout: View,
    @JvmField val textLayout: ConstraintLayout,
    @JvmField val toolbar: ToolbarBinding,
    @JvmField val videoView: VideoViewCached,
) : ViewBinding {
    // The same views under the names the listeners use.
    val includedLayout: ToolbarBinding get() = toolbar
    /**
     * A getter with no backing field, computed on each read, so it always returns the same object
     * as loaderAnimation.
     */
    val loadingView: CircularProgressIndicator get() = loaderAnimation

    /**
     * Returns the ConstraintLayout root typed as View, as the ViewBinding interface requires.
     */
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(rootView: View): ThemePreviewBinding {
            // Lookups run in constructor order, and the first absent id stops bind before any
            // later view is checked.
            val acceptBtn = ViewBindings.findChildViewById<View>(rootView, R.id.acceptBtn) as ImageView? ?: throw missingViewError(rootView, R.id.acceptBtn)
            val adViewBanner = ViewBindings.findChildViewById<View>(rootView, R.id.adViewBanner) as FrameLayout? ?: throw missingViewError(rootView, R.id.adViewBanner)
            // applyButton, previewBtn and tapLayout carry no cast, so any view type passes for
            // them.
            val applyButton = ViewBindings.findChildViewById<View>(rootView, R.id.applyButton) ?: throw missingViewError(rootView, R.id.applyButton)
            val bannerLayout = ViewBindings.findChildViewById<View>(rootView, R.id.bannerLayout) as ConstraintLayout? ?: throw missingViewError(rootView, R.id.bannerLayout)
            val itemMobileScreen = ViewBindings.findChildViewById<View>(rootView, R.id.itemMobileScreen) as ImageView? ?: throw missingViewError(rootView, R.id.itemMobileScreen)
            val linearLayout2 = ViewBindings.findChildViewById<View>(rootView, R.id.linearLayout2) as RelativeLayout? ?: throw missingViewError(rootView, R.id.linearLayout2)
            // Must be a Material CircularProgressIndicator; another progress view type under this
            // id throws ClassCastException.
            val loaderAnimation = ViewBindings.findChildViewById<View>(rootView, R.id.loaderAnimation) as CircularProgressIndicator? ?: throw missingViewError(rootView, R.id.loaderAnimation)
            val previewBtn = ViewBindings.findChildViewById<View>(rootView, R.id.previewBtn) ?: throw missingViewError(rootView, R.id.previewBtn)
            val rejectBtn = ViewBindings.findChildViewById<View>(rootView, R.id.rejectBtn) as ImageView? ?: throw missingViewError(rootView, R.id.rejectBtn)
            val shimmerFrameContainer = ViewBindings.findChildViewById<View>(rootView, R.id.shimmerFrameContainer) as ShimmerFrameLayout? ?: throw missingViewError(rootView, R.id.shimmerFrameContainer)
            val tapLayout = ViewBindings.findChildViewById<View>(rootView, R.id.tapLayout) ?: throw missingViewError(rootView, R.id.tapLayout)
            val textLayout = ViewBindings.findChildViewById<View>(rootView, R.id.textLayout) as ConstraintLayout? ?: throw missingViewError(rootView, R.id.textLayout)
            // Found as a raw View here and wrapped by ToolbarBinding.bindToolbar only during
            // construction, after every other lookup has succeeded.
            val toolbar = ViewBindings.findChildViewById<View>(rootView, R.id.toolbar) ?: throw missingViewError(rootView, R.id.toolbar)
            // The view with this id must be a VideoViewCached; any other view class throws
            // ClassCastException.
            val videoView = ViewBindings.findChildViewById<View>(rootView, R.id.videoView) as VideoViewCached? ?: throw missingViewError(rootView, R.id.videoView)
            // The arguments are positional and several share a type. Swapping two ImageView or
            // ConstraintLayout arguments still compiles but fills the wrong fields, so this order
            // must follow the constructor.
            return ThemePreviewBinding(
                rootView as ConstraintLayout,
                acceptBtn,
                adViewBanner,
                applyButton,
                bannerLayout,
                itemMobileScreen,
                linearLayout2,
                loaderAnimation,
                previewBtn,
                rejectBtn,
                shimmerFrameContainer,
                tapLayout,
                textLayout,
                ToolbarBinding.bindToolbar(toolbar),
                videoView
            )
        }

        /**
         * Builds, but does not throw, the exception naming the missing id's resource.
         */
        private fun missingViewError(rootView: View, id: Int): NullPointerException {
            val resourceName = rootView.resources.getResourceName(id)
            return NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
