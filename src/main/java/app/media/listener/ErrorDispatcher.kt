/*
 * Adapts a MediaPlayer error callback to one of several owners. The type picks the branch and the
 * cast, and the Boolean returned tells MediaPlayer whether the error was handled.
 */
package app.media.listener

import android.media.MediaPlayer
import android.view.View
import com.chartboost.sdk.impl.q0_2
import com.inmobi.media.j9
import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer
import crocodile8008.videoviewcache.lib.VideoViewCached

// Routes the error callback to the owner selected by [type].
class ErrorDispatcher(
    val target: Any,
    val type: Int
) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        return when (type) {
            0 -> {
                q0_2.onError(target as q0_2, mp, what, extra)
            }
            1 -> {
                j9.onError(target as j9, mp, what, extra)
            }
            2 -> {
                SystemMediaPlayer.onError(target as SystemMediaPlayer, mp, what, extra)
            }
            else -> {
                // Types above 2 expect a VideoViewCached. This branch always returns true,
                // whatever the forwarded listener returns and also when that listener is null.
                // MediaPlayer therefore treats the error as handled and does not go on to call the
                // completion listener.
                val cached = target as VideoViewCached
                if (!cached.k) {
                    cached.progressBar.visibility = View.GONE
                }
                cached.mpErrorListener?.onError(mp, what, extra)
                true
            }
        }
    }
}
