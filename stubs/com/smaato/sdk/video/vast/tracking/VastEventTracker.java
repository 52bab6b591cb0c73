// Stand-in for Smaato SDK VastEventTracker (ad SDK, not served): tracks nothing.
package com.smaato.sdk.video.vast.tracking;

import com.smaato.sdk.video.vast.model.VastEvent;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;

public class VastEventTracker {
    public void triggerEventByName(VastEvent event, PlayerState state) {}

    public static boolean c(VastEventTracker tracker, com.smaato.sdk.video.vast.model.Tracking tracking) {
        return false;
    }
}
