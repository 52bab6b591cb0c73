package app.binding

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.zallenia.color.call.wallpaper.cool.R
import crocodile8008.videoviewcache.lib.VideoViewCached
import androidx.viewbinding.ViewBindings

/**
 * videoView is typed Any because it holds a VideoViewCached for variant 4 and a ToolbarBinding for
 * variant 2.
 */
class VideoItemBinding(
    @JvmField val root: ViewGroup,
    @JvmField val addImageView: View,
    @JvmField val imageView: View,
    @JvmField val cardView: View,
    @JvmField val videoView: Any,
    @JvmField val variant: Int,
) : ViewBinding {
    /**
     * Fixes variant at 2. cardView comes last here but before videoView in the primary
     * constructor.
     */
    constructor(
        root: ConstraintLayout,
        addImageView: RecyclerView,
        imageView: CircularProgressIndicator,
        videoView: ToolbarBinding,
        cardView: RecyclerView,
    ) : this(root, addImageView, imageView, cardView, videoView, 2)

    val constraintRoot: ConstraintLayout get() = root as ConstraintLayout
    val cardRoot: MaterialCardView get() = root as MaterialCardView

    /**
     * Variants 0 to 3 expect a ConstraintLayout root, any other a MaterialCardView. A root of the
     * wrong type throws ClassCastException here.
     */
    override fun getRoot(): View {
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
        @JvmStatic
        fun bindVideoItem(rootView: View): VideoItemBinding {
            val addImageView = ViewBindings.findChildViewById<View>(rootView, R.id.addImageView) as AppCompatImageView? ?: throw missingViewError(rootView, R.id.addImageView)
            val imageView = ViewBindings.findChildViewById<View>(rootView, R.id.imageView) as AppCompatImageView? ?: throw missingViewError(rootView, R.id.imageView)
            // rootView serves as both root and cardView, and variant 4 makes getRoot return it as
            // a MaterialCardView.
            return VideoItemBinding(
                rootView as MaterialCardView,
                addImageView,
                imageView,
                rootView,
                ViewBindings.findChildViewById<View>(rootView, R.id.videoView) as VideoViewCached? ?: throw missingViewError(rootView, R.id.videoView),
                4
            )
        }

        private fun missingViewError(rootView: View, id: Int): NullPointerException {
            val resourceName = rootView.resources.getResourceName(id)
            return NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
