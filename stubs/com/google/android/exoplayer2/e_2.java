// Stand-in for a renamed ExoPlayer 2 Bundleable.Creator (library internal).
package com.google.android.exoplayer2;

import android.os.Bundle;

public interface e_2 {
    f_2 fromBundle(Bundle bundle);
}
