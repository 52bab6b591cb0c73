// Stand-in for ExoPlayer 2 Player.Listener (library internal, not served here): every event
// defaults to doing nothing.
package com.google.android.exoplayer2

import com.google.android.exoplayer2.metadata.Metadata
import text.CueGroup
import video.VideoSize

interface Player {
    interface Listener {
        fun onSurfaceSizeChanged(width: Int, height: Int) {}
        fun onCues(cues: List<*>) {}
        fun onCues(cueGroup: CueGroup) {}
        fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}
        fun onMetadata(metadata: Metadata) {}
        fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}
        fun onVideoSizeChanged(videoSize: VideoSize) {}
    }
}
