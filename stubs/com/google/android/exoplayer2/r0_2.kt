// Stand-in for a renamed ExoPlayer 2 MediaMetadata (library internal).
package com.google.android.exoplayer2

class r0_2
