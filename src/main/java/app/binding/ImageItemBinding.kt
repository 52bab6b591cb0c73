/*
 * Wraps an already inflated preview view. bind finds its one ImageView child by id and throws a
 * NullPointerException naming the id if that child is absent.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.zallenia.color.call.wallpaper.cool.R

/**
 * The small background preview included in the apply sheet (view_preview_image).
 */
class ImageItemBinding(
    @JvmField val root: View,
    @JvmField val imageView: ImageView,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(rootView: View): ImageItemBinding {
            // A child with this id that is not an ImageView throws ClassCastException from the
            // cast. Only a null lookup reaches missingViewError.
            val imageView = ViewBindings.findChildViewById<View>(rootView, R.id.imageView) as ImageView? ?: throw missingViewError(rootView, R.id.imageView)
            return ImageItemBinding(rootView, imageView)
        }

        /**
         * Builds the exception but does not throw it; the caller throws the result.
         * getResourceName throws Resources.NotFoundException if the id itself is unknown.
         */
        private fun missingViewError(rootView: View, id: Int): NullPointerException {
            val resourceName = rootView.resources.getResourceName(id)
            return NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
