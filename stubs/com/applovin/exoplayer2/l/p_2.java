// Stand-in for a renamed AppLovin ExoPlayer copy internal (ad SDK, not rebuilt): listener set and its iteration-finished event.
package com.applovin.exoplayer2.l;

public final class p_2 {
    public interface b_2 {
        void invoke(Object listener, m_2 flags);
    }
}
