// Stand-in for a renamed Chartboost video player (ad SDK, not rebuilt): media player callbacks.
package com.chartboost.sdk.impl

import android.media.MediaPlayer

class q0_2 {
    fun a(player: MediaPlayer?) {}

    companion object {
        fun a(target: q0_2, player: MediaPlayer?) {}

        // Reports the error as not handled.
        fun b(target: q0_2, player: MediaPlayer?, what: Int, extra: Int): Boolean = false
    }
}
