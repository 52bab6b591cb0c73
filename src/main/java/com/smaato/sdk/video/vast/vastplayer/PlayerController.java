/*
 * Drives one video player. At construction it builds a repeatable action around itself and
 * registers lifecycle and volume listeners on the player. On each progress tick it syncs the
 * volume with the device ringer mode and forwards position and duration to the event target and
 * the attached view. The view is held weakly and starts empty, so progress reaches it only after
 * viewRef is replaced.
 */
package com.smaato.sdk.video.vast.vastplayer;

import android.media.AudioManager;

import androidx.annotation.Nullable;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.utils.RepeatableAction;

import java.lang.ref.WeakReference;

public final class PlayerController {

    public long lastPosition;
    public boolean hasEnded = false;
    /**
     * The last ringer mode seen by onPlaybackProgress. It starts at 0, so the first tick sets the
     * volume unless the player also reports 0.
     */
    public int ringerMode;

    public WeakReference<VideoPlayerView> viewRef = new WeakReference<>(null);
    public final RepeatableAction repeatableAction;
    public final VideoPlayer player;
    public final VideoViewResizeManager resizeManager;
    public final SkipButtonVisibilityManager skipButtonManager;
    /**
     * May be null, in which case video sound counts as off.
     */
    public final VideoSettings settings;

    public EventTarget listener;

    public PlayerController(VideoPlayer player,
                    VideoViewResizeManager resizeManager,
                    SkipButtonVisibilityManager skipButtonManager,
                    RepeatableActionFactory repeatableActionFactory,
                    @Nullable VideoSettings settings) {
        this.player = Objects.requireNonNull(player);
        this.resizeManager = Objects.requireNonNull(resizeManager);
        this.skipButtonManager = Objects.requireNonNull(skipButtonManager);
        this.repeatableAction = Objects.requireNonNull(repeatableActionFactory
                .createRepeatableAction(new RewardedAdHolder(this)));
        this.settings = settings;

        // Registered after every final field is assigned, so callbacks that reach this controller
        // find its fields set.
        player.setLifecycleListener(new PlayerLifecycleListener(this));
        player.setOnVolumeChangeListener(new VolumeChangeListener(this));
    }

    public final void onPlaybackProgress(long playerPosition) {
        final VideoPlayer player = this.player;

        final long duration = player.getDuration();
        boolean videoSoundOn = settings != null && settings.isVideoSoundOn;
        // The volume is only adjusted when the ringer mode has changed
        if (ringerMode != player.getRingerMode()) {
            player.setVolume((player.getRingerMode() == AudioManager.RINGER_MODE_NORMAL && videoSoundOn) ? 1.0f : 0f);
        }
        ringerMode = player.getRingerMode();

        // Skipped when no listener is set or when the weak reference is empty.
        Objects.onNotNull(listener, new ProgressConsumer(playerPosition, duration));
        Objects.onNotNull(viewRef.get(), new ViewProgressConsumer(this, playerPosition, duration));
    }
}
