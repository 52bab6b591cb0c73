// Stand-in for ExoPlayer 2 Format (com.google.android.exoplayer 2.x is not served), only the
// fields read.
package com.google.android.exoplayer2

class Format(
    @JvmField val sampleMimeType: String?,
    @JvmField val initializationData: List<ByteArray> = emptyList(),
    @JvmField val accessibilityChannel: Int = -1,
)
