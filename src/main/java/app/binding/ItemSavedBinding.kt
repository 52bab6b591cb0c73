/*
 * Inflates one saved-design grid cell, looks up its six child views by id and returns them with
 * the ConstraintLayout root. A missing id throws a NullPointerException naming it, and a view of
 * another type throws ClassCastException from its cast. So a binding returned by inflate always
 * has every field set.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.zallenia.color.call.wallpaper.cool.R

/**
 * One saved design of the my-design grid (item_saved).
 */
class ItemSavedBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val acceptBtn: ImageView,
    @JvmField val applyButton: MaterialButton,
    @JvmField val avatarImageView: ImageView,
    @JvmField val imageCard: View,
    @JvmField val layoutBG: ImageView,
    @JvmField val rejectBtn: ImageView,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemSavedBinding {
            // Inflated unattached, so the same lookups follow whichever value attachToParent has.
            // With attachToParent true and a null parent, the view is simply not attached.
            val rootView = inflater.inflate(R.layout.item_saved, parent, false)
            if (attachToParent) parent?.addView(rootView)
            // Lookups run in order and stop at the first absent id, so only that one is reported
            // even when several are missing.
            val acceptBtn = ViewBindings.findChildViewById<View>(rootView, R.id.acceptBtn) as ImageView? ?: throw missingViewError(rootView, R.id.acceptBtn)
            val applyButton = ViewBindings.findChildViewById<View>(rootView, R.id.applyButton) as MaterialButton? ?: throw missingViewError(rootView, R.id.applyButton)
            val avatarImageView = ViewBindings.findChildViewById<View>(rootView, R.id.avatarImageView) as ImageView? ?: throw missingViewError(rootView, R.id.avatarImageView)
            // imageCard is the only lookup with no cast, so any view type is accepted for it.
            val imageCard = ViewBindings.findChildViewById<View>(rootView, R.id.imageCard) ?: throw missingViewError(rootView, R.id.imageCard)
            val layoutBG = ViewBindings.findChildViewById<View>(rootView, R.id.layoutBG) as ImageView? ?: throw missingViewError(rootView, R.id.layoutBG)
            val rejectBtn = ViewBindings.findChildViewById<View>(rootView, R.id.rejectBtn) as ImageView? ?: throw missingViewError(rootView, R.id.rejectBtn)
            // Throws ClassCastException if the layout root is not a ConstraintLayout. The
            // constructor is public, so a binding built elsewhere skips every check made here.
            return ItemSavedBinding(rootView as ConstraintLayout, acceptBtn, applyButton, avatarImageView, imageCard, layoutBG, rejectBtn)
        }

        private fun missingViewError(rootView: View, id: Int): NullPointerException {
            val resourceName = rootView.resources.getResourceName(id)
            return NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
