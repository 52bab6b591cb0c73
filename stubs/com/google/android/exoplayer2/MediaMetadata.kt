// Stand-in for ExoPlayer 2 MediaMetadata (library internal, not served here).
package com.google.android.exoplayer2

class MediaMetadata
