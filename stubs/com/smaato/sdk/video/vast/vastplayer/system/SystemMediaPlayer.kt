// Stand-in for Smaato SystemMediaPlayer (ad SDK, not rebuilt): media player callbacks.
package com.smaato.sdk.video.vast.vastplayer.system

import android.media.MediaPlayer

class SystemMediaPlayer {
    companion object {
        @JvmStatic
        fun c(target: SystemMediaPlayer, player: MediaPlayer?) {}

        @JvmStatic
        fun e(target: SystemMediaPlayer, player: MediaPlayer?) {}

        // Reports the error as not handled.
        @JvmStatic
        fun f(target: SystemMediaPlayer, player: MediaPlayer?, what: Int, extra: Int): Boolean = false
    }
}
