// Stand-in for Smaato SDK VastBeaconEvent (ad SDK, not served).
package com.smaato.sdk.video.vast.model;

public enum VastBeaconEvent {
    SMAATO_VIDEO_CLICK_TRACKING
}
