// Stand-in for a renamed AppLovin ExoPlayer copy internal (ad SDK, not rebuilt): media load data.
package com.applovin.exoplayer2.h;

public class m_2 {
}
