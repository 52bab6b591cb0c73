/*
 * When a player becomes ready, this hides the progress bar only if the view's j is null and stores
 * the player in mediaPlayer. If autoScale is on, it posts a b_2 task with 10, the view and the
 * player. Last, it forwards the event to mpPreparedListener, which can already read mediaPlayer
 * through the view.
 */
package com.zallenia.color.call.wallpaper.cool.ui.dashboard.customize

import android.media.MediaPlayer
import android.view.View
import crocodile8008.videoviewcache.lib.VideoViewCached

class VideoPreparedListener(private val videoView: crocodile8008.videoviewcache.lib.VideoViewCached): MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        if (videoView.j == null) {
            videoView.progressBar.visibility = View.GONE
        }
        videoView.mediaPlayer = mp
        if (videoView.autoScale) {
            videoView.post(
                com.unity3d.services.ads.operation.show.b_2(
                    10,
                    videoView,
                    mp
                )
            )
        }
        videoView.mpPreparedListener?.onPrepared(mp)
    }
}
