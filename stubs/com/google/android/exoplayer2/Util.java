// Stand-in for ExoPlayer 2 Util (library internal, not served here): the SDK level.
package com.google.android.exoplayer2;

import android.os.Build;

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
