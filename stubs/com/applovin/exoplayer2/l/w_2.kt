// Stand-in for a renamed AppLovin ExoPlayer copy internal (ad SDK, not rebuilt).
package com.applovin.exoplayer2.l

class w_2 {
    class b_2

    companion object {
        fun a(target: w_2, value: b_2?) {}
    }
}
