// Stand-in for a renamed AppLovin ExoPlayer copy internal (ad SDK, not rebuilt).
package com.applovin.exoplayer2.b

class g_2 {
    class a {
        companion object {
            fun b(target: a, value: String?) {}
        }
    }
}
