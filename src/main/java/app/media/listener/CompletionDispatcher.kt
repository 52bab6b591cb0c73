/*
 * Adapts one MediaPlayer completion callback to one of several owners. The constructor's type
 * picks a branch, and target is cast to the class that branch expects, so a mismatched pair throws
 * ClassCastException when playback ends. Types 1 and 2 restart a video view. Types 0, 3 and any
 * other value hand the call to a static onCompletion.
 */
package app.media.listener

import android.media.MediaPlayer
import android.widget.VideoView
import com.chartboost.sdk.impl.q0_2
import com.zallenia.color.call.wallpaper.cool.ui.callScreen.CallActivity
import com.inmobi.media.j9
import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer

// Routes the completion callback to the owner selected by [type].
class CompletionDispatcher(
    val target: Any,
    val type: Int
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        when (type) {
            0 -> {
                q0_2.onCompletion(target as q0_2, mp)
            }
            1 -> {
                val activity = target as CallActivity
                // Type 1 needs a non-null player; muting it before the restart keeps each replay
                // silent.
                mp!!.setVolume(0.0f, 0.0f)
                activity.binding.videoView.requestFocus()
                activity.binding.videoView.start()
            }
            2 -> {
                val view = target as VideoView
                view.requestFocus()
                view.start()
            }
            3 -> {
                j9.onCompletion(target as j9, mp)
            }
            else -> {
                SystemMediaPlayer.onCompletion(target as SystemMediaPlayer, mp)
            }
        }
    }
}
