/*
 * Adapts the MediaPlayer prepared callback so the selected owner reacts once the media is ready.
 * Type 0 calls the target's own onPrepared. Types 1, 2 and 4 hide the loading view of an activity
 * or fragment. Every other value, 3 included, goes to a static onPrepared on SystemMediaPlayer, so
 * its target must be that class or the cast throws.
 */
package app.media.listener

import android.media.MediaPlayer
import android.view.View
import com.chartboost.sdk.impl.q0_2
import com.zallenia.color.call.wallpaper.cool.ui.callScreen.CallActivity
import com.zallenia.color.call.wallpaper.cool.ui.customizePreview.CustomizePreviewFragment
import com.zallenia.color.call.wallpaper.cool.ui.themePreview.ThemePreviewFragment
import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer

// Routes the prepared callback to the owner selected by [type].
class PreparedDispatcher(
    val target: Any,
    val type: Int
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        when (type) {
            0 -> {
                (target as q0_2).onPrepared(mp)
            }
            1 -> {
                val activity = target as CallActivity
                // Requires a non-null player; the sound is muted before the loading view is
                // hidden.
                mp!!.setVolume(0.0f, 0.0f)
                // Float division, so a zero video height yields Infinity or NaN rather than
                // throwing; for 1080x1920 the ratio is 0.5625.
                val videoRatio = mp.videoWidth.toFloat() / mp.videoHeight
                val viewWidth = activity.binding.videoView.width.toFloat()
                // Video-to-view aspect ratio message; built but not logged.
                val msg = "checkSelectedFileType:     " +
                        videoRatio / (viewWidth / activity.binding.videoView.height) + " "
                activity.binding.loadingView.visibility = View.GONE
            }
            2 -> {
                val fragment = target as CustomizePreviewFragment
                fragment.binding.loadingView.hide()
            }
            4 -> {
                val fragment = target as ThemePreviewFragment
                fragment.binding.loadingView.hide()
            }
            else -> {
                SystemMediaPlayer.onPrepared(target as SystemMediaPlayer, mp)
            }
        }
    }
}
