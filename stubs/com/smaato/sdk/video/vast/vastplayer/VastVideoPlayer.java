// Stand-in for Smaato SDK VastVideoPlayer: its presenter and event listener (ad SDK, not served).
package com.smaato.sdk.video.vast.vastplayer;

public class VastVideoPlayer {
    public VastVideoPlayerPresenter vastVideoPlayerPresenter;

    public interface EventListener {
        void onComplete();

        void onVideoImpression();

        void onStart(float duration, float volume);
    }
}
