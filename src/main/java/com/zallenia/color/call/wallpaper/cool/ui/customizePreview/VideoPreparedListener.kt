/*
 * Runs once a VideoView's media is ready. It focuses the view and hides the owning fragment's
 * loading indicator, and type selects which fragment class that is.
 */
package com.zallenia.color.call.wallpaper.cool.ui.customizePreview

import android.media.MediaPlayer
import android.widget.VideoView
import androidx.fragment.app.Fragment
import com.zallenia.color.call.wallpaper.cool.ui.savedDelete.DeleteThemeFragment

class VideoPreparedListener(private val view: VideoView, private val fragment: Fragment, private val type: Int) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(mp: MediaPlayer?) {
        when(type) {
            0 -> {
                val previewFragment = fragment as CustomizePreviewFragment
                // Only type 0 is muted, with both channels set to zero, and any other type keeps
                // its volume.
                mp?.setVolume(0f, 0f)
                view.requestFocus()
                previewFragment.binding.loadingView.hide()
            }

            else -> {
                val deleteFragment = fragment as DeleteThemeFragment
                view.requestFocus()
                deleteFragment.binding.loadingView.hide()
            }
        }
    }
}
