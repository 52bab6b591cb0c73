// Stand-in for a renamed ExoPlayer 2 Bundleable (library internal).
package com.google.android.exoplayer2;

public interface f_2 {
}
