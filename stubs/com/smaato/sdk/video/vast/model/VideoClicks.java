// Stand-in for Smaato SDK VideoClicks (ad SDK, not served).
package com.smaato.sdk.video.vast.model;

public class VideoClicks {
    public VastBeacon clickThrough;
}
