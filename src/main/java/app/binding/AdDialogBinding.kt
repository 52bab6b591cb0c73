/*
 * Gives one binding class three shapes. Two static factories inflate the apply sheet or the
 * storage permission sheet and fill only their own lateinit members, while the public constructor
 * wraps views found elsewhere for the backgrounds screen. Each shape records its variant number
 * through the private primary constructor. The combined getters use that number to pick which
 * member to return, so callers can read one name across layouts. Any lateinit member a shape
 * leaves unset throws UninitializedPropertyAccessException when read.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.switchmaterial.SwitchMaterial
import com.zallenia.color.call.wallpaper.cool.R

/**
 * One binding type serves several sheets; variant tells which layout filled it, and the members
 * of the other layouts stay unset. 0 = the apply sheet of the theme list / preview
 * (inflateApplyDialog), 1 = the storage permission sheet (inflate), 2 = the backgrounds screen.
 */
class AdDialogBinding private constructor(
    @JvmField val root: ConstraintLayout,
    @JvmField val variant: Int,
) : ViewBinding {
    // Native ad containers, common to the sheets.
    lateinit var adView2: FrameLayout
    lateinit var shimmerFrameContainer: ShimmerFrameLayout

    // Apply sheet (variant 0).
    lateinit var videoItem: ImageItemBinding
    lateinit var applyButton: MaterialButton
    lateinit var wallpaperButton: MaterialButton

    /** The apply sheet's apply button under the name the preview screen uses. */
    val dialogButton: MaterialButton get() = applyButton

    // Storage permission sheet (variant 1, inflate): native ad and the permission switch.
    lateinit var permissionSwitch: SwitchMaterial
    /**
     * Both aliases return the very objects held in permissionSwitch and root. rootView reads root,
     * so it works whatever the variant.
     */
    val switchMaterial: SwitchMaterial get() = permissionSwitch
    val rootView: ConstraintLayout get() = root

    // Backgrounds screen (variant 2, built by the public constructor).
    lateinit var imagesRecyclerView: RecyclerView
    lateinit var avatarRecyclerView: RecyclerView
    lateinit var gifRecyclerView: RecyclerView
    lateinit var loaderAnimation: CircularProgressIndicator
    lateinit var toolbar: ToolbarBinding
    lateinit var videoRecyclerView: RecyclerView

    /** The views the backgrounds screen reads under one name from either layout. */
    val imagesOrAdView: View get() = if (variant == 2) imagesRecyclerView else adView2
    /**
     * Variant 1 returns its permission switch. Variant 0 also takes the else branch but never sets
     * permissionSwitch, so reading this on the apply sheet throws
     * UninitializedPropertyAccessException.
     */
    val gifOrSwitch: View get() = if (variant == 2) gifRecyclerView else permissionSwitch
    /**
     * Typed Any because the two candidates are different kinds of object. Callers must cast the
     * result to ToolbarBinding on variant 2 and to ShimmerFrameLayout otherwise.
     */
    val toolbarOrShimmer: Any get() = if (variant == 2) toolbar else shimmerFrameContainer

    /**
     * Delegates to the primary constructor with variant 2 before assigning, so the getters above
     * take the recycler branches. adView2, the shimmer and the sheet members stay unset.
     */
    constructor(
        root: ConstraintLayout,
        imagesRecyclerView: RecyclerView,
        avatarRecyclerView: RecyclerView,
        gifRecyclerView: RecyclerView,
        loaderAnimation: CircularProgressIndicator,
        toolbar: ToolbarBinding,
        videoRecyclerView: RecyclerView,
    ) : this(root, 2) {
        this.imagesRecyclerView = imagesRecyclerView
        this.avatarRecyclerView = avatarRecyclerView
        this.gifRecyclerView = gifRecyclerView
        this.loaderAnimation = loaderAnimation
        this.toolbar = toolbar
        this.videoRecyclerView = videoRecyclerView
    }

    override fun getRoot(): View = root

    companion object {
        /**
         * Builds the apply sheet (variant 0) from dialog_apply_theme. Lookups run in order, so
         * with several ids absent the error names the first one, e.g. videoItem before
         * applyButton.
         */
        @JvmStatic
        fun inflateApplyDialog(inflater: LayoutInflater): AdDialogBinding {
            val rootView = inflater.inflate(R.layout.dialog_apply_theme, null, false)
            val adView2 = ViewBindings.findChildViewById<View>(rootView, R.id.adView2) as FrameLayout? ?: throw missingViewError(rootView, R.id.adView2)
            val shimmerFrameContainer = ViewBindings.findChildViewById<View>(rootView, R.id.shimmerFrameContainer) as ShimmerFrameLayout? ?: throw missingViewError(rootView, R.id.shimmerFrameContainer)
            // The item row is taken as a plain View here and handed to ImageItemBinding.bind
            // inside the also block below.
            val videoItem = ViewBindings.findChildViewById<View>(rootView, R.id.videoItem) ?: throw missingViewError(rootView, R.id.videoItem)
            val applyButton = ViewBindings.findChildViewById<View>(rootView, R.id.applyButton) as MaterialButton? ?: throw missingViewError(rootView, R.id.applyButton)
            val wallpaperButton = ViewBindings.findChildViewById<View>(rootView, R.id.wallpaperButton) as MaterialButton? ?: throw missingViewError(rootView, R.id.wallpaperButton)
            // Built with variant 0, so imagesOrAdView returns adView2 and the backgrounds members
            // stay unset.
            return AdDialogBinding(rootView as ConstraintLayout, 0).also {
                it.adView2 = adView2
                it.shimmerFrameContainer = shimmerFrameContainer
                it.videoItem = ImageItemBinding.bind(videoItem)
                it.applyButton = applyButton
                it.wallpaperButton = wallpaperButton
            }
        }

        /** The storage permission sheet (variant 1). */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AdDialogBinding {
            // Requires a ConstraintLayout root and three ids. videoItem and both buttons are never
            // looked up here and stay unset.
            val rootView = inflater.inflate(R.layout.dialog_storage_permission, null, false)
            val adView2 = ViewBindings.findChildViewById<View>(rootView, R.id.adView2) as FrameLayout? ?: throw missingViewError(rootView, R.id.adView2)
            val shimmerFrameContainer = ViewBindings.findChildViewById<View>(rootView, R.id.shimmerFrameContainer) as ShimmerFrameLayout? ?: throw missingViewError(rootView, R.id.shimmerFrameContainer)
            val permissionSwitch = ViewBindings.findChildViewById<View>(rootView, R.id.permissionSwitch) as SwitchMaterial? ?: throw missingViewError(rootView, R.id.permissionSwitch)
            return AdDialogBinding(rootView as ConstraintLayout, 1).also {
                it.adView2 = adView2
                it.shimmerFrameContainer = shimmerFrameContainer
                it.permissionSwitch = permissionSwitch
            }
        }

        /**
         * Returns the exception so each lookup can throw it after the elvis operator. The message
         * holds the id's full resource name.
         */
        private fun missingViewError(rootView: View, id: Int): NullPointerException {
            val resourceName = rootView.resources.getResourceName(id)
            return NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
