// Stand-in for a renamed AppLovin ExoPlayer copy internal (ad SDK, not rebuilt): DRM session reference; b() releases nothing here.
package com.applovin.exoplayer2.d;

public interface h_2 {
    interface a {
        void release();

        static void b() {}
    }
}
