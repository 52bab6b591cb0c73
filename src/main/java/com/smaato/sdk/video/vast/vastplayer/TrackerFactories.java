/*
 * Bundles the link handler and the event and beacon tracker creators, and the constructor rejects
 * null for any of them.
 */
package com.smaato.sdk.video.vast.vastplayer;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.tracking.VastBeaconTrackerCreator;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;

public final class TrackerFactories {

    public final boolean enabled;
    public final LinkHandler linkHandler;
    public final VastEventTrackerCreator eventTrackerCreator;
    public final VastBeaconTrackerCreator beaconTrackerCreator;

    public TrackerFactories(@NonNull LinkHandler linkHandler,
                    @NonNull VastEventTrackerCreator eventTrackerCreator,
                    @NonNull VastBeaconTrackerCreator beaconTrackerCreator) {
        this.linkHandler = Objects.requireNonNull(linkHandler);
        this.eventTrackerCreator = Objects.requireNonNull(eventTrackerCreator);
        this.beaconTrackerCreator = Objects.requireNonNull(beaconTrackerCreator);
        // The only constructor sets this to true, so every instance reports enabled.
        this.enabled = true;
    }
}
