// Stand-in for ExoPlayer 2 Bundleable and its Creator (library internal, not served here).
package com.google.android.exoplayer2;

import android.os.Bundle;

public interface Bundleable {
    interface Creator {
        Bundleable fromBundle(Bundle bundle);
    }
}
