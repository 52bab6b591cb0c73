// Stand-in for a renamed AppLovin ExoPlayer copy internal (ad SDK, not rebuilt): analytics listener.
package com.applovin.exoplayer2.a;

public interface b_2 {
}
