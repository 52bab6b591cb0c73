// Stand-in for Smaato SDK VastBeaconTrackerCreator (ad SDK, not served): creates no tracker.
package com.smaato.sdk.video.vast.tracking;

import com.smaato.sdk.video.vast.model.VastBeacon;

public class VastBeaconTrackerCreator {
    public static Object a(VastBeacon beacon) {
        return null;
    }
}
