/*
 * Holds typed references to the views of two ad-bearing dialog layouts, a delete bottom sheet and
 * an exit dialog, under shared role names so either can be handled alike. Each companion factory
 * inflates its layout without a parent and looks up every required child by id. If any child is
 * absent, the factory throws a NullPointerException naming the resource; otherwise it passes the
 * views and a variant number to the first constructor. Fields are set once in a constructor and
 * never reassigned, and variant records which layout filled them, because the concrete types
 * behind confirmButton and contentView differ by layout.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.zallenia.color.call.wallpaper.cool.R
import androidx.viewbinding.ViewBindings

class DialogBinding : ViewBinding {
    // 0 = delete sheet, 1 = exit dialog, 2 = built through the second constructor
    @JvmField
    val variant: Int
    @JvmField
    val root: ConstraintLayout
    @JvmField
    val adLayout: FrameLayout
    @JvmField
    val nativeAdView: FrameLayout
    /**
     * Typed as View because the constructors fill it with either a MaterialButton (the delete or
     * yes button) or a LinearLayout.
     */
    @JvmField
    val confirmButton: View
    @JvmField
    val cancelButton: MaterialButton
    /**
     * Holds the description text in the delete sheet, the image in the exit dialog, or a
     * ViewPager2 from the second constructor, so callers must cast it according to variant.
     */
    @JvmField
    val contentView: View
    @JvmField
    val nativeShimmerView: ShimmerFrameLayout

    /**
     * Parameter order puts cancelButton before confirmButton, unlike the second constructor, so
     * positional calls such as the factories' must follow this order.
     */
    constructor(
        root: ConstraintLayout,
        adLayout: FrameLayout,
        cancelButton: MaterialButton,
        confirmButton: MaterialButton,
        contentView: View,
        nativeAdView: FrameLayout,
        nativeShimmerView: ShimmerFrameLayout,
        variant: Int,
    ) {
        this.variant = variant
        this.root = root
        this.adLayout = adLayout
        this.cancelButton = cancelButton
        this.confirmButton = confirmButton
        this.contentView = contentView
        this.nativeAdView = nativeAdView
        this.nativeShimmerView = nativeShimmerView
    }

    /**
     * Takes narrower types than the first constructor, with the confirm role a LinearLayout and
     * the content a ViewPager2, and fixes variant instead of taking it as an argument.
     */
    constructor(
        root: ConstraintLayout,
        adLayout: FrameLayout,
        nativeAdView: FrameLayout,
        confirmButton: LinearLayout,
        cancelButton: MaterialButton,
        contentView: ViewPager2,
        nativeShimmerView: ShimmerFrameLayout,
    ) {
        this.variant = 2
        this.root = root
        this.adLayout = adLayout
        this.nativeAdView = nativeAdView
        this.confirmButton = confirmButton
        this.cancelButton = cancelButton
        this.contentView = contentView
        this.nativeShimmerView = nativeShimmerView
    }

    override fun getRoot(): View {
        return root
    }

    companion object {
        @JvmStatic
        fun inflateDeleteSheet(inflater: LayoutInflater): DialogBinding {
            // With a null parent and attachToParent false, the layout's own root comes back
            // unattached; it is later cast to ConstraintLayout, so the layout root must be that
            // type.
            val rootView = inflater.inflate(R.layout.bottom_sheet_delete, null, false)
            // The cast to a nullable type lets a missing view arrive as null at the elvis, which
            // throws; a view of the wrong type still fails the cast with ClassCastException.
            val adLayout = ViewBindings.findChildViewById<View>(rootView, R.id.adLayout) as FrameLayout? ?: throw missingViewError(rootView, R.id.adLayout)
            val cancelButton = ViewBindings.findChildViewById<View>(rootView, R.id.cancelButton) as MaterialButton? ?: throw missingViewError(rootView, R.id.cancelButton)
            val deleteButton = ViewBindings.findChildViewById<View>(rootView, R.id.deleteButton) as MaterialButton? ?: throw missingViewError(rootView, R.id.deleteButton)
            val descText = ViewBindings.findChildViewById<View>(rootView, R.id.descText) as AppCompatTextView? ?: throw missingViewError(rootView, R.id.descText)
            val nativeAdView = ViewBindings.findChildViewById<View>(rootView, R.id.nativeAdView) as FrameLayout? ?: throw missingViewError(rootView, R.id.nativeAdView)
            val nativeShimmerView = ViewBindings.findChildViewById<View>(rootView, R.id.nativeShimmerView) as ShimmerFrameLayout? ?: throw missingViewError(rootView, R.id.nativeShimmerView)
            // The title is only checked for presence and is not stored, so a layout lacking it is
            // rejected even though the binding never exposes it.
            if ((ViewBindings.findChildViewById<View>(rootView, R.id.title) as TextView?) == null) {
                throw missingViewError(rootView, R.id.title)
            } else {
                // deleteButton fills the confirm role and descText fills the content role.
                return DialogBinding(
                    rootView as ConstraintLayout,
                    adLayout,
                    cancelButton,
                    deleteButton,
                    descText,
                    nativeAdView,
                    nativeShimmerView,
                    0
                )
            }
        }

        @JvmStatic
        fun inflateExitDialog(inflater: LayoutInflater): DialogBinding {
            // Same shape as the delete sheet but with the exit layout's own ids (button_cancel,
            // button_yes), so the two factories do separate lookups.
            val rootView = inflater.inflate(R.layout.exit_dialog, null, false)
            val adLayout = ViewBindings.findChildViewById<View>(rootView, R.id.adLayout) as FrameLayout? ?: throw missingViewError(rootView, R.id.adLayout)
            val buttonCancel = ViewBindings.findChildViewById<View>(rootView, R.id.button_cancel) as MaterialButton? ?: throw missingViewError(rootView, R.id.button_cancel)
            val buttonYes = ViewBindings.findChildViewById<View>(rootView, R.id.button_yes) as MaterialButton? ?: throw missingViewError(rootView, R.id.button_yes)
            val imageView3 = ViewBindings.findChildViewById<View>(rootView, R.id.imageView3) as ImageView? ?: throw missingViewError(rootView, R.id.imageView3)
            val nativeAdView = ViewBindings.findChildViewById<View>(rootView, R.id.nativeAdView) as FrameLayout? ?: throw missingViewError(rootView, R.id.nativeAdView)
            val nativeShimmerView = ViewBindings.findChildViewById<View>(rootView, R.id.nativeShimmerView) as ShimmerFrameLayout? ?: throw missingViewError(rootView, R.id.nativeShimmerView)
            // textView7, like the delete sheet's title, is required but not kept.
            if ((ViewBindings.findChildViewById<View>(rootView, R.id.textView7) as TextView?) == null) {
                throw missingViewError(rootView, R.id.textView7)
            } else {
                // The yes button becomes confirmButton and imageView3 becomes contentView.
                return DialogBinding(
                    rootView as ConstraintLayout,
                    adLayout,
                    buttonCancel,
                    buttonYes,
                    imageView3,
                    nativeAdView,
                    nativeShimmerView,
                    1
                )
            }
        }

        /**
         * Returns rather than throws, so each call site can use it after an elvis with throw;
         * getResourceName turns the numeric id into its full resource name for the message.
         */
        private fun missingViewError(rootView: View, id: Int): NullPointerException {
            val resourceName = rootView.resources.getResourceName(id)
            return NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
