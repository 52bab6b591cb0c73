// Stand-in for Smaato SDK VastPlayerListenerEvent (ad SDK, not served).
package com.smaato.sdk.video.ad;

public enum VastPlayerListenerEvent {
    SMAATO_VIDEO_SKIPPED, SMAATO_VIDEO_PAUSED, SMAATO_VIDEO_RESUMED, SMAATO_VIDEO_COMPLETED, SMAATO_VIDEO_CLICKED
}
