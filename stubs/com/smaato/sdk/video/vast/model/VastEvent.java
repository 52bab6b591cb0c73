// Stand-in for Smaato SDK VastEvent (ad SDK, not served).
package com.smaato.sdk.video.vast.model;

public enum VastEvent {
    SKIP, PAUSE, RESUME, COMPLETE
}
