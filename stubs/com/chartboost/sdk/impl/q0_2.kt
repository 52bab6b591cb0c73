// Stand-in for a renamed Chartboost video player (ad SDK, not rebuilt): media player callbacks.
package com.chartboost.sdk.impl

import android.media.MediaPlayer

class q0_2 {
    fun onPrepared(player: MediaPlayer?) {}

    companion object {
        fun onCompletion(target: q0_2, player: MediaPlayer?) {}

        // Reports the error as not handled.
        fun onError(target: q0_2, player: MediaPlayer?, what: Int, extra: Int): Boolean = false
    }
}
