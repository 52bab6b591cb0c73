// Stand-in for a renamed AppLovin ExoPlayer copy internal (ad SDK, not rebuilt).
package com.applovin.exoplayer2.m

class n_2 {
    class a {
        companion object {
            @JvmStatic
            fun j(target: a, value: o_2?) {}

            @JvmStatic
            fun d(target: a, error: Exception?) {}

            @JvmStatic
            fun b(target: a, value: String?) {}
        }
    }
}
