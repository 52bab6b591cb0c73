// Stand-in for a renamed ExoPlayer 2 Util (library internal): the SDK level.
package com.google.android.exoplayer2;

import android.os.Build;

public final class x_2 {
    public static final int d0 = Build.VERSION.SDK_INT;
}
