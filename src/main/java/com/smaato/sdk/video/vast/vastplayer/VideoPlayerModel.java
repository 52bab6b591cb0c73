/*
 * Holds the playback state shared by the player's event handlers, namely offset, mute flag, click
 * position and quartile, along with the trackers, click handler and listeners that report on it.
 * Each tracking call builds a new PlayerState from the current fields, so a field must be updated
 * before an event is tracked for the snapshot to show the new value. The player listener and
 * beacon tracker are optional, and calls through them do nothing when they are absent.
 */
package com.smaato.sdk.video.vast.vastplayer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.ad.VastPlayerListenerEvent;
import com.smaato.sdk.video.ad.VideoAdViewFactory;
import com.smaato.sdk.video.vast.model.VastBeaconEvent;
import com.smaato.sdk.video.vast.tracking.VastBeaconTracker;
import com.smaato.sdk.video.vast.tracking.VastErrorTracker;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;

import java.util.concurrent.atomic.AtomicReference;

public final class VideoPlayerModel {

    /**
     * Nullable; notifyListener skips it when it is null.
     */
    public final VideoAdViewFactory.VideoPlayerListener playerListener;

    /**
     * Starts empty, and handlers read it through Objects.onNotNull, so no event-listener callbacks
     * run until one is set.
     */
    public final AtomicReference<VastVideoPlayer.EventListener> eventListenerRef = new AtomicReference<>();

    /**
     * Starts at ZERO.
     */
    public VastVideoPlayerModel$Quartile quartile;

    @NonNull
    public final VastErrorTracker errorTracker;

    @NonNull
    public final VastEventTracker eventTracker;

    @NonNull
    public final ClickHandler clickHandler;

    @Nullable
    public final VastBeaconTracker beaconTracker;

    /**
     * Fixed at construction. When false, PlayerEventConsumer's click path only moves the state
     * machine and shows the progress indicator.
     */
    public final boolean active;
    public boolean muted;

    /**
     * Playback offset in milliseconds, copied into every state snapshot.
     */
    public long offsetMillis;
    public float clickPositionX;
    public float clickPositionY;

    public VideoPlayerModel(@NonNull final VastErrorTracker errorTracker,
                    @NonNull final VastEventTracker eventTracker,
                    @Nullable final VastBeaconTracker beaconTracker,
                    @NonNull final ClickHandler clickHandler,
                     final boolean muted,
                     final boolean active,
                     @Nullable final VideoAdViewFactory.VideoPlayerListener playerListener) {
        this.quartile = VastVideoPlayerModel$Quartile.ZERO;
        this.errorTracker = Objects.requireNonNull(errorTracker);
        this.eventTracker = Objects.requireNonNull(eventTracker);
        this.clickHandler = Objects.requireNonNull(clickHandler);
        this.muted = muted;
        this.active = active;
        this.beaconTracker = beaconTracker;
        this.playerListener = playerListener;
    }

    /**
     * Copies the primitive fields into a new snapshot on each call, so later changes to the model
     * do not reach snapshots already handed to trackers.
     */
    public final PlayerState currentState() {
        return new PlayerState.Builder()
                .setOffsetMillis(offsetMillis)
                .setMuted(muted)
                .setClickPositionX(clickPositionX)
                .setClickPositionY(clickPositionY)
                .build();
    }

    public final void notifyListener(@NonNull final VastPlayerListenerEvent event) {
        if (null != playerListener) {
            playerListener.onVideoPlayerEvents(event);
        }
    }

    public final void trackBeacon(@NonNull final VastBeaconEvent beaconEvent) {
        // The tracker is optional: a model built without one tracks no beacons.
        if (beaconTracker != null) {
            beaconTracker.trigger(beaconEvent, currentState());
        }
    }

    /**
     * Builds the same fields as currentState plus the error code, for example 400 from the video
     * error handler.
     */
    public final void trackError(final int errorCode) {
        final PlayerState playerState = new PlayerState.Builder()
                .setOffsetMillis(offsetMillis)
                .setMuted(muted)
                .setErrorCode(errorCode)
                .setClickPositionX(clickPositionX)
                .setClickPositionY(clickPositionY)
                .build();
        errorTracker.track(playerState);
    }

}
