/*
 * Wraps views from several differently shaped layouts in one binding type. It uses four generic
 * slots whose meaning depends on variant, plus typed getters that cast a slot to what one screen
 * expects. Factories inflate or bind a layout, look up required children by id, throw a
 * NullPointerException naming any missing one, and record which shape they built. Callers must use
 * only the getters that match their variant, because every getter casts on each call and throws
 * ClassCastException otherwise.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.zallenia.color.call.wallpaper.cool.R
import crocodile8008.videoviewcache.lib.VideoViewCached
import androidx.viewbinding.ViewBindings

class VideoItemBinding(
    @JvmField val root: ViewGroup,
    @JvmField val addImageView: View,
    @JvmField val imageView: View,
    @JvmField val cardView: View,
    @JvmField val videoView: Any,
    @JvmField val variant: Int,
) : ViewBinding {
    /**
     * Takes videoView before cardView, unlike the primary constructor, and forwards both into the
     * right slots with variant 2; inflate passes its arguments in this order.
     */
    constructor(
        root: ConstraintLayout,
        addImageView: RecyclerView,
        imageView: CircularProgressIndicator,
        videoView: ToolbarBinding,
        cardView: RecyclerView,
    ) : this(root, addImageView, imageView, cardView, videoView, 2)

    /**
     * Both root getters cast on every access, so each is valid only for the variants whose root
     * has that type.
     */
    val constraintRoot: ConstraintLayout get() = root as ConstraintLayout
    val cardRoot: MaterialCardView get() = root as MaterialCardView

    fun constraintRoot(): ConstraintLayout = constraintRoot

    // The fields under the names the screens use: variant 0 is the avatar screen, 2 the
    // customize see-all screen, 3 the call-themes tab.
    val avatarRecyclerView: RecyclerView get() = addImageView as RecyclerView
    val loaderAnimation: CircularProgressIndicator get() = imageView as CircularProgressIndicator
    val videoRecyclerView: RecyclerView get() = cardView as RecyclerView
    /**
     * progressBar and videoRecyclerView both read cardView, so progressBar is valid only in
     * variant 3 and videoRecyclerView only in variant 2.
     */
    val progressBar: CircularProgressIndicator get() = cardView as CircularProgressIndicator
    /**
     * toolbar and themeRV share the videoView slot, which holds a ToolbarBinding in variant 2 and
     * a RecyclerView in variant 3.
     */
    val toolbar: ToolbarBinding get() = videoView as ToolbarBinding
    val themeRV: RecyclerView get() = videoView as RecyclerView

    override fun getRoot(): View {
        // Variants 0 to 3 have a ConstraintLayout root; variant 4, and through else variant 5 or
        // any other value, use a MaterialCardView root.
        return when (variant) {
            0 -> constraintRoot
            1 -> constraintRoot
            2 -> constraintRoot
            3 -> constraintRoot
            4 -> cardRoot
            else -> cardRoot
        }
    }

    companion object {
        /** The customize see-all screen (variant 2). */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VideoItemBinding {
            // Inflates with attachToParent false even when attaching is requested, so the parent's
            // layout params still apply and the add happens just below; a null parent turns that
            // add into a no-op.
            val rootView = inflater.inflate(R.layout.fragment_customize_view_all, parent, false)
            if (attachToParent) {
                parent?.addView(rootView)
            }
            val avatarRecyclerView = ViewBindings.findChildViewById<View>(rootView, R.id.avatarRecyclerView) as RecyclerView? ?: throw missingViewError(rootView, R.id.avatarRecyclerView)
            val loaderAnimation = ViewBindings.findChildViewById<View>(rootView, R.id.loaderAnimation) as CircularProgressIndicator? ?: throw missingViewError(rootView, R.id.loaderAnimation)
            // The toolbar is fetched as a plain View and handed to ToolbarBinding.bind, which
            // binds it according to its own root type.
            val toolbar = ViewBindings.findChildViewById<View>(rootView, R.id.toolbar) ?: throw missingViewError(rootView, R.id.toolbar)
            val videoRecyclerView = ViewBindings.findChildViewById<View>(rootView, R.id.videoRecyclerView) as RecyclerView? ?: throw missingViewError(rootView, R.id.videoRecyclerView)
            // Arguments follow the secondary constructor's order: avatar list, loader, toolbar
            // binding, then video list.
            return VideoItemBinding(rootView as ConstraintLayout, avatarRecyclerView, loaderAnimation, ToolbarBinding.bind(toolbar), videoRecyclerView)
        }

        /**
         * A MaterialCardView root is a ringtone row (variant 5: addImageView the play button,
         * imageView and cardView its icon, videoView the title); any other root is the call-themes
         * tab (variant 3).
         */
        @JvmStatic
        fun bind(rootView: View): VideoItemBinding {
            if (rootView is MaterialCardView) {
                // For a card root, the title is found under the videoView id.
                val addImageView = ViewBindings.findChildViewById<View>(rootView, R.id.addImageView) as ImageView? ?: throw missingViewError(rootView, R.id.addImageView)
                val imageView = ViewBindings.findChildViewById<View>(rootView, R.id.imageView) as ImageView? ?: throw missingViewError(rootView, R.id.imageView)
                val title = ViewBindings.findChildViewById<View>(rootView, R.id.videoView) as TextView? ?: throw missingViewError(rootView, R.id.videoView)
                // imageView is passed for both the imageView and cardView slots.
                return VideoItemBinding(rootView, addImageView, imageView, imageView, title, 5)
            }
            // Any root that is not a card must be a ConstraintLayout, or the cast at the return
            // throws after every lookup has succeeded.
            val avatarRecyclerView = ViewBindings.findChildViewById<View>(rootView, R.id.avatarRecyclerView) as RecyclerView? ?: throw missingViewError(rootView, R.id.avatarRecyclerView)
            val loaderAnimation = ViewBindings.findChildViewById<View>(rootView, R.id.loaderAnimation) as CircularProgressIndicator? ?: throw missingViewError(rootView, R.id.loaderAnimation)
            val progressBar = ViewBindings.findChildViewById<View>(rootView, R.id.progressBar) as CircularProgressIndicator? ?: throw missingViewError(rootView, R.id.progressBar)
            val themeRV = ViewBindings.findChildViewById<View>(rootView, R.id.themeRV) as RecyclerView? ?: throw missingViewError(rootView, R.id.themeRV)
            return VideoItemBinding(rootView as ConstraintLayout, avatarRecyclerView, loaderAnimation, progressBar, themeRV, 3)
        }

        @JvmStatic
        fun bindVideoItem(rootView: View): VideoItemBinding {
            // Expects a card root holding two image views and a cached video view; the card itself
            // fills the cardView slot.
            val addImageView = ViewBindings.findChildViewById<View>(rootView, R.id.addImageView) as AppCompatImageView? ?: throw missingViewError(rootView, R.id.addImageView)
            val imageView = ViewBindings.findChildViewById<View>(rootView, R.id.imageView) as AppCompatImageView? ?: throw missingViewError(rootView, R.id.imageView)
            return VideoItemBinding(
                rootView as MaterialCardView,
                addImageView,
                imageView,
                rootView,
                ViewBindings.findChildViewById<View>(rootView, R.id.videoView) as VideoViewCached? ?: throw missingViewError(rootView, R.id.videoView),
                4
            )
        }

        /**
         * Returns the exception for use after an elvis; the message carries the resource name
         * looked up from the id.
         */
        private fun missingViewError(rootView: View, id: Int): NullPointerException {
            val resourceName = rootView.resources.getResourceName(id)
            return NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
