// Stand-in for a renamed AppLovin ExoPlayer copy internal (ad SDK, not rebuilt): Bundleable and its Creator.
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface g_2 {
    interface a {
        g_2 fromBundle(Bundle bundle);
    }
}
