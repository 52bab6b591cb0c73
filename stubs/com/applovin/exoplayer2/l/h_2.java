// Stand-in for a renamed AppLovin ExoPlayer copy internal (ad SDK, not rebuilt): consumer.
package com.applovin.exoplayer2.l;

public interface h_2 {
    void accept(Object value);
}
