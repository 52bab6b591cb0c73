// Stand-in for Smaato SystemMediaPlayer (ad SDK, not rebuilt): media player callbacks.
package com.smaato.sdk.video.vast.vastplayer.system

import android.media.MediaPlayer

class SystemMediaPlayer {
    companion object {
        fun onPrepared(target: SystemMediaPlayer, player: MediaPlayer?) {}

        fun onCompletion(target: SystemMediaPlayer, player: MediaPlayer?) {}

        // Reports the error as not handled.
        fun onError(target: SystemMediaPlayer, player: MediaPlayer?, what: Int, extra: Int): Boolean = false
    }
}
