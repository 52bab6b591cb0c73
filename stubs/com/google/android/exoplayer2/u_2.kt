// Stand-in for a renamed ExoPlayer 2 player (library internal): b holds its media metadata.
package com.google.android.exoplayer2

class u_2(@JvmField val b: State) {
    class State(@JvmField var mediaMetadata: MediaMetadata)
}
