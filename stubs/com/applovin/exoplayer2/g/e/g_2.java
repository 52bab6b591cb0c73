// Stand-in for a renamed AppLovin ExoPlayer copy internal (ad SDK, not rebuilt): ID3 frame predicate, matches nothing here.
package com.applovin.exoplayer2.g.e;

public final class g_2 {
    public static boolean d(int majorVersion, int id0, int id1, int id2, int id3) {
        return false;
    }

    public interface a {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
