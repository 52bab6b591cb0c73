/*
 * Holds an avatar tile's card root and its image. It has no inflate or bind, so whoever builds it
 * passes in views already found.
 */
package app.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView

/**
 * One avatar tile (view_avatar_layout), built by AvatarAdapter.
 */
class AvatarBinding(
    @JvmField val root: MaterialCardView,
    @JvmField val imageView: AppCompatImageView,
) : ViewBinding {
    override fun getRoot(): View = root
}
