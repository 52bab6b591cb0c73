// Stand-in for a renamed AppLovin ExoPlayer copy internal (ad SDK, not rebuilt): load event info.
package com.applovin.exoplayer2.h;

public class j_2 {
}
