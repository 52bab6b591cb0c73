// Stand-in for Smaato SDK VideoSettings (ad SDK, not served).
package com.smaato.sdk.video.vast.vastplayer;

public class VideoSettings {
    public boolean isVideoSoundOn;
}
