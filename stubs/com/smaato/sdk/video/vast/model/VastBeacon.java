// Stand-in for Smaato SDK VastBeacon (ad SDK, not served).
package com.smaato.sdk.video.vast.model;

public class VastBeacon {
    public String uri;
}
