package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.zallenia.color.call.wallpaper.cool.R

/**
 * One binding type serves the language row and the app-open loading dialog.
 * variant 0 = app-open dialog (ConstraintLayout root; icon is the Lottie view, card the text
 * container), 1 = language row (item_language: MaterialCardView root, card = tinted inner layout).
 */
class ItemLanguageBinding(
    @JvmField val root: ViewGroup,
    @JvmField val icon: ImageView,
    @JvmField val card: View,
    @JvmField val text: TextView,
    @JvmField val variant: Int,
) : ViewBinding {
    // The names the app-open dialog reads for the same views.
    val animationView: View get() = icon
    val messageText: TextView get() = text

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemLanguageBinding {
            val rootView = inflater.inflate(R.layout.item_language, parent, false)
            if (attachToParent) parent?.addView(rootView)
            val card = ViewBindings.findChildViewById<View>(rootView, R.id.card) ?: throw missingViewError(rootView, R.id.card)
            val icon = ViewBindings.findChildViewById<View>(rootView, R.id.icon) as ImageView? ?: throw missingViewError(rootView, R.id.icon)
            val text = ViewBindings.findChildViewById<View>(rootView, R.id.text) as TextView? ?: throw missingViewError(rootView, R.id.text)
            return ItemLanguageBinding(rootView as MaterialCardView, icon, card, text, 1)
        }

        private fun missingViewError(rootView: View, id: Int): NullPointerException {
            val resourceName = rootView.resources.getResourceName(id)
            return NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
