// Stand-in for Smaato SDK VastErrorTracker (ad SDK, not served): tracks nothing.
package com.smaato.sdk.video.vast.tracking;

import com.smaato.sdk.video.vast.tracking.macro.PlayerState;

public class VastErrorTracker {
    public void track(PlayerState state) {}
}
