// Stand-in for a renamed ExoPlayer 2 Player.Listener (library internal): every event defaults to
// doing nothing.
package com.google.android.exoplayer2

import com.google.android.exoplayer2.metadata.Metadata
import text.CueGroup
import video.VideoSize

interface j1_2 {
    fun onSurfaceSizeChanged(width: Int, height: Int) {}
    fun onCues(cues: List<*>) {}
    fun onCues(cueGroup: CueGroup) {}
    fun onMediaMetadataChanged(mediaMetadata: r0_2) {}
    fun onMetadata(metadata: Metadata) {}
    fun onDeviceInfoChanged(deviceInfo: l_2) {}
    fun onVideoSizeChanged(videoSize: VideoSize) {}
}
