// Stand-in for a renamed AppLovin ExoPlayer copy internal (ad SDK, not rebuilt): media source event listener and its dispatcher.
package com.applovin.exoplayer2.h;

import java.io.IOException;

public interface q_2 {
    final class a {
        public static void d(a dispatcher, q_2 listener, j_2 info, m_2 data, IOException error, boolean wasCanceled) {}
    }
}
