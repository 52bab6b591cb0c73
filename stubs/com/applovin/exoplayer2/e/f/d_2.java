// Stand-in for a renamed AppLovin ExoPlayer copy internal (ad SDK, not rebuilt): ID3 frame predicate, matches nothing here.
package com.applovin.exoplayer2.e.f;

public final class d_2 {
    public static boolean b(int majorVersion, int id0, int id1, int id2, int id3) {
        return false;
    }
}
