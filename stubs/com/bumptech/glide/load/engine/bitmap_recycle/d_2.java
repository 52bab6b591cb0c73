// Stand-in for a renamed ExoPlayer 2 event dispatcher, under a Glide package name (library internal).
package com.bumptech.glide.load.engine.bitmap_recycle;

public class d_2 {
    public Object d;
}
