/*
 * Inflates the download dialog layout and collects its ad container, shimmer placeholder and
 * progress bar. The constructor is private, so inflate is the only way to get an instance. The
 * layout is always inflated unattached, and the root is added to the parent by hand if asked. This
 * means every lookup runs on the same root whichever way attachToParent is set.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.zallenia.color.call.wallpaper.cool.R

/**
 * The ringtone archive download dialog (dialog_ringtone_download): progress bar and a native ad.
 */
class InterstitialDialogBinding private constructor(
    @JvmField val root: LinearLayout,
    @JvmField val nativeAdView: FrameLayout,
    @JvmField val nativeShimmerView: ShimmerFrameLayout,
    @JvmField val progressBar: ProgressBar,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): InterstitialDialogBinding {
            // Passing the parent with false still lets it supply layout params for the root while
            // the attach is deferred.
            val rootView = inflater.inflate(R.layout.dialog_ringtone_download, parent, false)
            // With attachToParent true but a null parent, nothing is attached and no error is
            // raised.
            if (attachToParent) parent?.addView(rootView)
            val nativeAdView = ViewBindings.findChildViewById<View>(rootView, R.id.nativeAdView) as FrameLayout? ?: throw missingViewError(rootView, R.id.nativeAdView)
            val nativeShimmerView = ViewBindings.findChildViewById<View>(rootView, R.id.nativeShimmerView) as ShimmerFrameLayout? ?: throw missingViewError(rootView, R.id.nativeShimmerView)
            val progressBar = ViewBindings.findChildViewById<View>(rootView, R.id.progressBar) as ProgressBar? ?: throw missingViewError(rootView, R.id.progressBar)
            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return InterstitialDialogBinding(rootView as LinearLayout, nativeAdView, nativeShimmerView, progressBar)
        }

        private fun missingViewError(rootView: View, id: Int): NullPointerException {
            val resourceName = rootView.resources.getResourceName(id)
            return NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
