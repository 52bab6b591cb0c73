// Stand-in for Smaato SDK VastBeaconTracker (ad SDK, not served): tracks nothing.
package com.smaato.sdk.video.vast.tracking;

import com.smaato.sdk.video.vast.model.VastBeaconEvent;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;

public class VastBeaconTracker {
    public void trigger(VastBeaconEvent event, PlayerState state) {}
}
