// Stand-in for a renamed AppLovin ExoPlayer copy internal (ad SDK, not rebuilt).
package com.applovin.exoplayer2.m

class n_2 {
    class a {
        companion object {
            fun j(target: a, value: o_2?) {}

            fun d(target: a, error: Exception?) {}

            fun b(target: a, value: String?) {}
        }
    }
}
