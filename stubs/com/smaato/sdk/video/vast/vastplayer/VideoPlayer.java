// Stand-in for Smaato SDK VideoPlayer (ad SDK, not served).
package com.smaato.sdk.video.vast.vastplayer;

public interface VideoPlayer {
    void stop();

    void release();

    void setVolume(float volume);

    float getCurrentVolume();

    long getDuration();

    int getRingerMode();

    void setLifecycleListener(PlayerLifecycleListener listener);

    void setOnVolumeChangeListener(VolumeChangeListener listener);
}
