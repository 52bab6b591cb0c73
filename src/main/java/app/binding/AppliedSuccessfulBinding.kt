/*
 * Lets three screens share one binding type. The public constructor wraps the theme list's views,
 * inflate(inflater) builds the permission sheet, and inflate(inflater, parent, attach) builds the
 * applied screen. Each path stores its variant number and fills only its own lateinit members, so
 * reading another path's member throws UninitializedPropertyAccessException. The alias getters map
 * the names the screens use onto these members, choosing either by variant or by whether a member
 * is set. Callers must know which path built the object before reading a member.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.switchmaterial.SwitchMaterial
import com.zallenia.color.call.wallpaper.cool.R

/**
 * One binding type serves several layouts; variant tells which one filled it, and the members of
 * the other layouts stay unset. 0 = the theme list screen (built by the public constructor),
 * 1 = the default-dialer / write-settings permission sheet (inflate(inflater)), 2 = the applied
 * screen (inflate(inflater, parent, attach)).
 */
class AppliedSuccessfulBinding private constructor(
    @JvmField val root: ConstraintLayout,
    @JvmField val variant: Int,
) : ViewBinding {
    // Theme list screen (variant 0).
    lateinit var adViewBanner: FrameLayout
    lateinit var applyButton: MaterialButton
    lateinit var bannerLayout: ConstraintLayout
    lateinit var carouselRecyclerview: RecyclerView
    lateinit var loaderAnimation: CircularProgressIndicator
    lateinit var previewBtn: AppCompatImageView
    lateinit var ringToneBtn: AppCompatImageView
    lateinit var toolbar: ToolbarBinding

    // Shimmer of the banner (variant 0) or of the native ad (variant 1).
    lateinit var shimmerFrameContainer: ShimmerFrameLayout

    // Permission sheet (variant 1): native ad, dialer switch, write-settings switch.
    lateinit var adView2: FrameLayout
    lateinit var storageSwitch: SwitchMaterial
    lateinit var writeSettingsSwitch: SwitchMaterial

    /**
     * Delegates with variant 0 first, then fills the theme list members. The sheet and
     * applied-screen members stay unset.
     */
    constructor(
        root: ConstraintLayout,
        adViewBanner: FrameLayout,
        applyButton: MaterialButton,
        bannerLayout: ConstraintLayout,
        carouselRecyclerview: RecyclerView,
        loaderAnimation: CircularProgressIndicator,
        previewBtn: AppCompatImageView,
        ringToneBtn: AppCompatImageView,
        shimmerFrameContainer: ShimmerFrameLayout,
        toolbar: ToolbarBinding,
    ) : this(root, 0) {
        this.adViewBanner = adViewBanner
        this.applyButton = applyButton
        this.bannerLayout = bannerLayout
        this.carouselRecyclerview = carouselRecyclerview
        this.loaderAnimation = loaderAnimation
        this.previewBtn = previewBtn
        this.ringToneBtn = ringToneBtn
        this.shimmerFrameContainer = shimmerFrameContainer
        this.toolbar = toolbar
    }

    // Applied screen (variant 2, inflate(inflater, parent, attach)); toolbar and loaderAnimation
    // above are filled too.
    lateinit var bgImageView: BgImage
    lateinit var homeBtn: View
    lateinit var mayLikeRecyclerView: RecyclerView
    lateinit var nativeAdView: FrameLayout
    lateinit var nativeShimmerView: ShimmerFrameLayout
    /**
     * Reads loaderAnimation, which variants 0 and 2 set; on the permission sheet it throws.
     */
    val progressIndicator: View get() = loaderAnimation

    /** The applied design's image box: the image and the placeholder shown until it loads. */
    class BgImage(@JvmField val addImageView: View, @JvmField val imageView: ImageView)

    /** The permission sheet's dialer switch under the other names the screens use. */
    val callSwitch: View get() = storageSwitch
    /**
     * Both read storageSwitch, so they work only on variant 1 and return the same switch instance.
     */
    val switchMaterial: SwitchMaterial get() = storageSwitch

    /** The write-settings switch, or null when this is not the permission sheet. */
    val systemSettingSwitch: SwitchMaterial? get() = if (::writeSettingsSwitch.isInitialized) writeSettingsSwitch else null

    /** The theme list's loader (variant 0), or the permission sheet's write-settings switch. */
    val statusView: View get() = if (variant == 0) loaderAnimation else writeSettingsSwitch

    override fun getRoot(): View = root

    companion object {
        /**
         * Builds the permission sheet (variant 1) from dialog_call_permission without a parent,
         * leaving placement of the root to the caller.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AppliedSuccessfulBinding {
            val rootView = inflater.inflate(R.layout.dialog_call_permission, null, false)
            val adView2 = ViewBindings.findChildViewById<View>(rootView, R.id.adView2) as FrameLayout? ?: throw missingViewError(rootView, R.id.adView2)
            val shimmerFrameContainer = ViewBindings.findChildViewById<View>(rootView, R.id.shimmerFrameContainer) as ShimmerFrameLayout? ?: throw missingViewError(rootView, R.id.shimmerFrameContainer)
            // storageSwitch is the dialer switch that callSwitch and switchMaterial return.
            val storageSwitch = ViewBindings.findChildViewById<View>(rootView, R.id.storageSwitch) as SwitchMaterial? ?: throw missingViewError(rootView, R.id.storageSwitch)
            val writeSettingsSwitch = ViewBindings.findChildViewById<View>(rootView, R.id.writeSettingsSwitch) as SwitchMaterial? ?: throw missingViewError(rootView, R.id.writeSettingsSwitch)
            // Variant 1 fills the ad, its shimmer and both switches. loaderAnimation stays unset,
            // so statusView takes the switch branch.
            return AppliedSuccessfulBinding(rootView as ConstraintLayout, 1).also {
                it.adView2 = adView2
                it.shimmerFrameContainer = shimmerFrameContainer
                it.storageSwitch = storageSwitch
                it.writeSettingsSwitch = writeSettingsSwitch
            }
        }

        /** The applied screen (variant 2). */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AppliedSuccessfulBinding {
            // Inflates against parent so the root gets layout parameters from it, but never lets
            // the inflater attach. With attachToParent true the root is added afterwards; with a
            // null parent the flag does nothing.
            val rootView = inflater.inflate(R.layout.fragment_applied_successful, parent, false)
            if (attachToParent) {
                parent?.addView(rootView)
            }
            // addImageView and imageView are found separately and then paired in one BgImage.
            // addImageView may be any View type.
            val addImageView = ViewBindings.findChildViewById<View>(rootView, R.id.addImageView) ?: throw missingViewError(rootView, R.id.addImageView)
            val imageView = ViewBindings.findChildViewById<View>(rootView, R.id.imageView) as ImageView? ?: throw missingViewError(rootView, R.id.imageView)
            val homeBtn = ViewBindings.findChildViewById<View>(rootView, R.id.homeBtn) ?: throw missingViewError(rootView, R.id.homeBtn)
            val loaderAnimation = ViewBindings.findChildViewById<View>(rootView, R.id.loaderAnimation) as CircularProgressIndicator? ?: throw missingViewError(rootView, R.id.loaderAnimation)
            val mayLikeRecyclerView = ViewBindings.findChildViewById<View>(rootView, R.id.mayLikeRecyclerView) as RecyclerView? ?: throw missingViewError(rootView, R.id.mayLikeRecyclerView)
            val nativeAdView = ViewBindings.findChildViewById<View>(rootView, R.id.nativeAdView) as FrameLayout? ?: throw missingViewError(rootView, R.id.nativeAdView)
            val nativeShimmerView = ViewBindings.findChildViewById<View>(rootView, R.id.nativeShimmerView) as ShimmerFrameLayout? ?: throw missingViewError(rootView, R.id.nativeShimmerView)
            // The toolbar is found as a plain View and turned into a ToolbarBinding inside the
            // also block.
            val toolbar = ViewBindings.findChildViewById<View>(rootView, R.id.toolbar) ?: throw missingViewError(rootView, R.id.toolbar)
            // Variant 2 fills the applied screen's members plus toolbar and loaderAnimation. The
            // theme list's banner, buttons and carousel stay unset, and so do the sheet's ad
            // members.
            return AppliedSuccessfulBinding(rootView as ConstraintLayout, 2).also {
                it.bgImageView = BgImage(addImageView, imageView)
                it.homeBtn = homeBtn
                it.loaderAnimation = loaderAnimation
                it.mayLikeRecyclerView = mayLikeRecyclerView
                it.nativeAdView = nativeAdView
                it.nativeShimmerView = nativeShimmerView
                it.toolbar = ToolbarBinding.bindToolbar(toolbar)
            }
        }

        /**
         * Returns rather than throws, so each lookup ends in throw missingViewError(...). The
         * message names the id by its full resource name.
         */
        private fun missingViewError(rootView: View, id: Int): NullPointerException {
            val resourceName = rootView.resources.getResourceName(id)
            return NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
