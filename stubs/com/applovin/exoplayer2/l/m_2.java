// Stand-in for a renamed AppLovin ExoPlayer copy internal (ad SDK, not rebuilt): event flag set.
package com.applovin.exoplayer2.l;

public final class m_2 {
}
