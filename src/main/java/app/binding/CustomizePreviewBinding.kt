/*
 * Binds the customize preview screen's twenty-one named views plus the root in one immutable
 * object. inflate builds the layout against an optional parent and hands the tree to bind. bind
 * can also be called on a tree inflated elsewhere. It resolves every id in a fixed order, wraps
 * the toolbar in a ToolbarBinding and passes everything positionally to the constructor.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.VideoView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.zallenia.color.call.wallpaper.cool.R
import crocodile8008.videoviewcache.lib.VideoViewCached

/**
 * The customise preview screen (fragment_customize_preview).
 */
class CustomizePreviewBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val acceptBtn: AppCompatImageView,
    @JvmField val adViewBanner: FrameLayout,
    @JvmField val avatarCard: MaterialCardView,
    @JvmField val avatarImageView: AppCompatImageView,
    @JvmField val backgroundsBtn: View,
    @JvmField val bannerLayout: ConstraintLayout,
    @JvmField val callActionRecyclerView: RecyclerView,
    @JvmField val itemMobileScreen: AppCompatImageView,
    @JvmField val linearLayout2: RelativeLayout,
    @JvmField val loaderAnimation: CircularProgressIndicator,
    @JvmField val optionLayout: View,
    @JvmField val previewBtn: View,
    @JvmField val rejectBtn: AppCompatImageView,
    @JvmField val ringToneBtn: View,
    @JvmField val saveButton: MaterialButton,
    @JvmField val shimmerFrameContainer: ShimmerFrameLayout,
    @JvmField val tapLayout: View,
    @JvmField val textLayout: ConstraintLayout,
    @JvmField val toolbar: ToolbarBinding,
    @JvmField val videoView: VideoViewCached,
    @JvmField val videoViewDevice: VideoView,
) : ViewBinding {
    // The same views under the names the listeners use.
    val topBar: ToolbarBinding get() = toolbar
    /**
     * loadingView and loader both return loaderAnimation itself. Showing or hiding through either
     * name therefore changes the one indicator.
     */
    val loadingView: CircularProgressIndicator get() = loaderAnimation
    val loader: CircularProgressIndicator get() = loaderAnimation
    val previewImage: AppCompatImageView get() = itemMobileScreen

    /**
     * Returns the same root object that bind cast from its argument.
     */
    override fun getRoot(): View = root

    companion object {
        /**
         * Inflates against parent for layout parameters but handles attaching itself. With
         * attachToParent true the root is added once; with a null parent nothing is added.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CustomizePreviewBinding {
            val rootView = inflater.inflate(R.layout.fragment_customize_preview, parent, false)
            if (attachToParent) {
                parent?.addView(rootView)
            }
            // All lookups happen in bind, so inflate and bind fail in the same way on a layout
            // that lacks an id.
            return bind(rootView)
        }

        /**
         * Expects the root of fragment_customize_preview or an equal tree. Lookups stop at the
         * first missing id, so with both acceptBtn and saveButton absent the message names only
         * acceptBtn.
         */
        @JvmStatic
        fun bind(rootView: View): CustomizePreviewBinding {
            val acceptBtn = ViewBindings.findChildViewById<View>(rootView, R.id.acceptBtn) as AppCompatImageView? ?: throw missingViewError(rootView, R.id.acceptBtn)
            val adViewBanner = ViewBindings.findChildViewById<View>(rootView, R.id.adViewBanner) as FrameLayout? ?: throw missingViewError(rootView, R.id.adViewBanner)
            val avatarCard = ViewBindings.findChildViewById<View>(rootView, R.id.avatarCard) as MaterialCardView? ?: throw missingViewError(rootView, R.id.avatarCard)
            val avatarImageView = ViewBindings.findChildViewById<View>(rootView, R.id.avatarImageView) as AppCompatImageView? ?: throw missingViewError(rootView, R.id.avatarImageView)
            // Ids whose fields are typed View (backgroundsBtn, optionLayout, previewBtn,
            // ringToneBtn, tapLayout) need no cast and accept any view class.
            val backgroundsBtn = ViewBindings.findChildViewById<View>(rootView, R.id.backgroundsBtn) ?: throw missingViewError(rootView, R.id.backgroundsBtn)
            val bannerLayout = ViewBindings.findChildViewById<View>(rootView, R.id.bannerLayout) as ConstraintLayout? ?: throw missingViewError(rootView, R.id.bannerLayout)
            val callActionRecyclerView = ViewBindings.findChildViewById<View>(rootView, R.id.callActionRecyclerView) as RecyclerView? ?: throw missingViewError(rootView, R.id.callActionRecyclerView)
            val itemMobileScreen = ViewBindings.findChildViewById<View>(rootView, R.id.itemMobileScreen) as AppCompatImageView? ?: throw missingViewError(rootView, R.id.itemMobileScreen)
            // linearLayout2 must be a RelativeLayout in the layout, or this cast throws
            // ClassCastException.
            val linearLayout2 = ViewBindings.findChildViewById<View>(rootView, R.id.linearLayout2) as RelativeLayout? ?: throw missingViewError(rootView, R.id.linearLayout2)
            val loaderAnimation = ViewBindings.findChildViewById<View>(rootView, R.id.loaderAnimation) as CircularProgressIndicator? ?: throw missingViewError(rootView, R.id.loaderAnimation)
            val optionLayout = ViewBindings.findChildViewById<View>(rootView, R.id.optionLayout) ?: throw missingViewError(rootView, R.id.optionLayout)
            val previewBtn = ViewBindings.findChildViewById<View>(rootView, R.id.previewBtn) ?: throw missingViewError(rootView, R.id.previewBtn)
            val rejectBtn = ViewBindings.findChildViewById<View>(rootView, R.id.rejectBtn) as AppCompatImageView? ?: throw missingViewError(rootView, R.id.rejectBtn)
            val ringToneBtn = ViewBindings.findChildViewById<View>(rootView, R.id.ringToneBtn) ?: throw missingViewError(rootView, R.id.ringToneBtn)
            val saveButton = ViewBindings.findChildViewById<View>(rootView, R.id.saveButton) as MaterialButton? ?: throw missingViewError(rootView, R.id.saveButton)
            val shimmerFrameContainer = ViewBindings.findChildViewById<View>(rootView, R.id.shimmerFrameContainer) as ShimmerFrameLayout? ?: throw missingViewError(rootView, R.id.shimmerFrameContainer)
            val tapLayout = ViewBindings.findChildViewById<View>(rootView, R.id.tapLayout) ?: throw missingViewError(rootView, R.id.tapLayout)
            val textLayout = ViewBindings.findChildViewById<View>(rootView, R.id.textLayout) as ConstraintLayout? ?: throw missingViewError(rootView, R.id.textLayout)
            // The toolbar comes back as a plain View and is wrapped by ToolbarBinding.bindToolbar
            // when the constructor arguments are built.
            val toolbar = ViewBindings.findChildViewById<View>(rootView, R.id.toolbar) ?: throw missingViewError(rootView, R.id.toolbar)
            // videoView must be the library's VideoViewCached, while videoViewDevice below only
            // needs to be a platform VideoView.
            val videoView = ViewBindings.findChildViewById<View>(rootView, R.id.videoView) as VideoViewCached? ?: throw missingViewError(rootView, R.id.videoView)
            val videoViewDevice = ViewBindings.findChildViewById<View>(rootView, R.id.videoViewDevice) as VideoView? ?: throw missingViewError(rootView, R.id.videoViewDevice)
            // Arguments are positional and must follow the constructor's order. acceptBtn,
            // avatarImageView, itemMobileScreen and rejectBtn are all AppCompatImageView, so
            // swapping any of them compiles but binds the wrong view.
            return CustomizePreviewBinding(
                rootView as ConstraintLayout, acceptBtn, adViewBanner, avatarCard, avatarImageView,
                backgroundsBtn, bannerLayout, callActionRecyclerView, itemMobileScreen, linearLayout2,
                loaderAnimation, optionLayout, previewBtn, rejectBtn, ringToneBtn, saveButton,
                shimmerFrameContainer, tapLayout, textLayout, ToolbarBinding.bindToolbar(toolbar),
                videoView, videoViewDevice
            )
        }

        /**
         * Returns the exception so the lookup can throw it. getResourceName throws
         * Resources.NotFoundException instead for an id the resources do not know.
         */
        private fun missingViewError(rootView: View, id: Int): NullPointerException {
            val resourceName = rootView.resources.getResourceName(id)
            return NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
