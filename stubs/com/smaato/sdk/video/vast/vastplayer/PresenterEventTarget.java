// Stand-in for Smaato SDK presenter event target (ad SDK, not served).
package com.smaato.sdk.video.vast.vastplayer;

public class PresenterEventTarget implements EventTarget {
    public final VastVideoPlayerPresenter presenter;

    public PresenterEventTarget(VastVideoPlayerPresenter presenter) {
        this.presenter = presenter;
    }
}
