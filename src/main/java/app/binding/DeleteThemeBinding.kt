/*
 * Holds the root and ten members typed for the saved design screen. It has no factory, so each
 * argument must already be the right view, and it is stored unchanged.
 */
package app.binding

import android.view.View
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator

/**
 * The saved design screen (fragment_delete_theme); DeleteThemeFragment finds the views itself.
 */
class DeleteThemeBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val acceptBtn: AppCompatImageView,
    @JvmField val applyBtn: MaterialButton,
    @JvmField val avatarImageView: AppCompatImageView,
    @JvmField val deleteBtn: MaterialButton,
    @JvmField val deleteIcon: TextView,
    @JvmField val itemMobileScreen: AppCompatImageView,
    @JvmField val loaderAnimation: CircularProgressIndicator,
    @JvmField val rejectBtn: AppCompatImageView,
    @JvmField val toolbar: ToolbarBinding,
    @JvmField val videoView: VideoView,
) : ViewBinding {
    // The loader under the names the media listeners use.
    val loadingView: CircularProgressIndicator get() = loaderAnimation
    /**
     * Both getters return loaderAnimation itself, not a copy, so either name controls the one
     * indicator.
     */
    val loader: CircularProgressIndicator get() = loaderAnimation

    /**
     * Returns the root passed to the constructor.
     */
    override fun getRoot(): View = root
}
