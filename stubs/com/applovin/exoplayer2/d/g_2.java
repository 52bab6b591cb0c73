// Stand-in for a renamed AppLovin ExoPlayer copy internal (ad SDK, not rebuilt): DRM session event targets.
package com.applovin.exoplayer2.d;

public final class g_2 {
    public interface a {
        void hI();

        void hG();

        void hH();
    }
}
