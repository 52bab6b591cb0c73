// Stand-in for a renamed AppLovin ExoPlayer copy internal (ad SDK, not rebuilt): bundle creator, nothing restored.
package com.applovin.exoplayer2.b;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class d_2 {
    public static g_2 a(Bundle bundle) {
        return null;
    }
}
