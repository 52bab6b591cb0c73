// Stand-in for Smaato SDK SkipButtonVisibilityManager (ad SDK, not served).
package com.smaato.sdk.video.vast.vastplayer;

public class SkipButtonVisibilityManager {
    public void onProgressChange(long time, VideoPlayerView view) {}
}
