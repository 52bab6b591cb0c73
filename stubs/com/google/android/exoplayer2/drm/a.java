// Stand-in for a renamed ExoPlayer 2 DRM session (library internal, not rebuilt).
package com.google.android.exoplayer2.drm;

public class a {
    public void f(Object eventDispatcher) {}
}
