// Stand-in for a renamed InMobi video player (ad SDK, not rebuilt): media player callbacks.
package com.inmobi.media

import android.media.MediaPlayer

class j9 {
    companion object {
        fun onCompletion(target: j9, player: MediaPlayer?) {}

        // Reports the error as not handled.
        fun onError(target: j9, player: MediaPlayer?, what: Int, extra: Int): Boolean = false
    }
}
