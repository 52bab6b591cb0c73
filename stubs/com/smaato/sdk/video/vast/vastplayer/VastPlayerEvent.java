// Stand-in for Smaato SDK player state-machine event (ad SDK, not served).
package com.smaato.sdk.video.vast.vastplayer;

public enum VastPlayerEvent {
    VIDEO_SKIPPED, ERROR, RESUME, VIDEO_COMPLETED, CLICKED
}
