// Stand-in for a renamed AppLovin ExoPlayer copy internal (ad SDK, not rebuilt): bundle creator, nothing restored.
package com.applovin.exoplayer2.j;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class c_2 {
    public static final class c_3 {
        public static g_2 b(Bundle bundle) {
            return null;
        }
    }

    public static final class e_2 {
        public static g_2 a(Bundle bundle) {
            return null;
        }
    }
}
