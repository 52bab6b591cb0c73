// Stand-in for a renamed AppLovin ExoPlayer copy internal (ad SDK, not rebuilt): analytics collector.
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.m_2;

public class a {
    public static void i0(b_2 listener, m_2 flags) {}
}
