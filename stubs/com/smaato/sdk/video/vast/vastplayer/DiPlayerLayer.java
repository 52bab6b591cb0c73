// Stand-in for Smaato SDK DiPlayerLayer: the player layer factories (ad SDK, not served).
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.di.DiConstructor;

public final class DiPlayerLayer {
    private DiPlayerLayer() {}

    public static VideoPlayerPreparer createVideoPlayerPreparer(DiConstructor di) {
        return new VideoPlayerPreparer();
    }

    public static PlayerPreparation createPlayerPreparation(DiConstructor di) {
        return new PlayerPreparation(new VideoPlayerPreparer(), new RepeatableActionFactory());
    }

    public static RepeatableActionFactory createRepeatableActionFactory(DiConstructor di) {
        return new RepeatableActionFactory();
    }
}
