/*
 * Restarts the preview video each time it ends, hiding the fragment's loader first, so the clip
 * plays in a loop.
 */
package com.zallenia.color.call.wallpaper.cool.ui.savedDelete

import android.media.MediaPlayer
import android.widget.VideoView

class VideoLoopListener(
    private val fragment: DeleteThemeFragment, private val videoView: VideoView
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        fragment.binding.loaderAnimation.hide()
        videoView.requestFocus()
        videoView.start()
    }
}
