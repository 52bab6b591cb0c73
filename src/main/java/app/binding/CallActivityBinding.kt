/*
 * One class binds either the customize tab or the call screen, depending on which constructor path
 * runs. The public constructor stores views the customize tab found itself, under variant 0.
 * inflate builds activity_call with no parent, resolves nine views in order and stores them under
 * variant 1. Members of the other layout stay unset and throw UninitializedPropertyAccessException
 * when read, as does loadingView on variant 0.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.zallenia.color.call.wallpaper.cool.R

/**
 * One binding type serves two layouts; variant tells which one filled it, and the members of the
 * other layout stay unset. 0 = the customize tab (fragment_customize, built by CustomizeFragment
 * through the public constructor), 1 = the call screen (activity_call, inflate).
 */
class CallActivityBinding private constructor(
    @JvmField val root: ConstraintLayout,
    @JvmField val variant: Int,
) : ViewBinding {
    // Customize tab (variant 0).
    lateinit var avatarRecyclerView: RecyclerView
    lateinit var callAction: View
    lateinit var callActionRecyclerView: RecyclerView
    lateinit var gif: View
    lateinit var gifRecyclerView: RecyclerView
    lateinit var images: View
    lateinit var imagesRecyclerView: RecyclerView
    /**
     * Kept as a plain View, so a caller that needs progress-indicator methods must cast it.
     */
    lateinit var loaderAnimation: View
    lateinit var seeAllGif: View
    lateinit var seeAllImages: View
    lateinit var seeAllVideo: View
    lateinit var title: View
    lateinit var video: View
    lateinit var videoRecyclerView: RecyclerView
    lateinit var shimmerView: ShimmerFrameLayout

    // Call screen (variant 1).
    lateinit var backgroundImage: ImageView
    /**
     * The call screen's video is the platform VideoView.
     */
    lateinit var videoView: VideoView
    lateinit var loader: View
    lateinit var avatarImageView: ImageView
    lateinit var callerNumber: TextView
    lateinit var callStatus: TextView
    lateinit var answerButton: ImageView
    lateinit var endCallButton: ImageView
    lateinit var nativeAdsLayout: ConstraintLayout

    /** The call screen's progress view under the name the video listeners use. */
    val loadingView: View get() = loader

    /**
     * Delegates to the primary constructor with variant 0 first. The fourteen views are then
     * assigned in argument order, so swapping two of the five RecyclerView arguments compiles but
     * binds the wrong lists.
     */
    constructor(
        root: ConstraintLayout,
        avatarRecyclerView: RecyclerView,
        callAction: View,
        callActionRecyclerView: RecyclerView,
        gif: View,
        gifRecyclerView: RecyclerView,
        images: View,
        imagesRecyclerView: RecyclerView,
        loaderAnimation: View,
        seeAllGif: View,
        seeAllImages: View,
        seeAllVideo: View,
        title: View,
        video: View,
        videoRecyclerView: RecyclerView,
    ) : this(root, 0) {
        this.avatarRecyclerView = avatarRecyclerView
        this.callAction = callAction
        this.callActionRecyclerView = callActionRecyclerView
        this.gif = gif
        this.gifRecyclerView = gifRecyclerView
        this.images = images
        this.imagesRecyclerView = imagesRecyclerView
        this.loaderAnimation = loaderAnimation
        this.seeAllGif = seeAllGif
        this.seeAllImages = seeAllImages
        this.seeAllVideo = seeAllVideo
        this.title = title
        this.video = video
        this.videoRecyclerView = videoRecyclerView
    }

    /**
     * Returns the same ConstraintLayout field for both variants.
     */
    override fun getRoot(): View = root

    companion object {
        /**
         * Builds the call screen without a parent. Each lookup throws the error from
         * missingViewError on a missing id, and ClassCastException on a view of the wrong type.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CallActivityBinding {
            val rootView = inflater.inflate(R.layout.activity_call, null, false)
            val backgroundImage = ViewBindings.findChildViewById<View>(rootView, R.id.backgroundImage) as ImageView? ?: throw missingViewError(rootView, R.id.backgroundImage)
            val videoView = ViewBindings.findChildViewById<View>(rootView, R.id.videoView) as VideoView? ?: throw missingViewError(rootView, R.id.videoView)
            // loader needs no cast; loadingView returns this same view.
            val loader = ViewBindings.findChildViewById<View>(rootView, R.id.loader) ?: throw missingViewError(rootView, R.id.loader)
            val avatarImageView = ViewBindings.findChildViewById<View>(rootView, R.id.avatarImageView) as ImageView? ?: throw missingViewError(rootView, R.id.avatarImageView)
            val callerNumber = ViewBindings.findChildViewById<View>(rootView, R.id.callerNumber) as TextView? ?: throw missingViewError(rootView, R.id.callerNumber)
            val callStatus = ViewBindings.findChildViewById<View>(rootView, R.id.callStatus) as TextView? ?: throw missingViewError(rootView, R.id.callStatus)
            val answerButton = ViewBindings.findChildViewById<View>(rootView, R.id.answerButton) as ImageView? ?: throw missingViewError(rootView, R.id.answerButton)
            val endCallButton = ViewBindings.findChildViewById<View>(rootView, R.id.endCallButton) as ImageView? ?: throw missingViewError(rootView, R.id.endCallButton)
            // The native ad area must be a ConstraintLayout here, unlike the FrameLayout ad
            // containers of the other bindings.
            val nativeAdsLayout = ViewBindings.findChildViewById<View>(rootView, R.id.nativeAdsLayout) as ConstraintLayout? ?: throw missingViewError(rootView, R.id.nativeAdsLayout)
            // Variant 1. None of the customize tab's members are assigned, so reading them on the
            // call screen throws.
            return CallActivityBinding(rootView as ConstraintLayout, 1).also {
                it.backgroundImage = backgroundImage
                it.videoView = videoView
                it.loader = loader
                it.avatarImageView = avatarImageView
                it.callerNumber = callerNumber
                it.callStatus = callStatus
                it.answerButton = answerButton
                it.endCallButton = endCallButton
                it.nativeAdsLayout = nativeAdsLayout
            }
        }

        /**
         * Returns the exception for the lookup to throw. getResourceName itself throws
         * Resources.NotFoundException if the id is unknown.
         */
        private fun missingViewError(rootView: View, id: Int): NullPointerException {
            val resourceName = rootView.resources.getResourceName(id)
            return NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
