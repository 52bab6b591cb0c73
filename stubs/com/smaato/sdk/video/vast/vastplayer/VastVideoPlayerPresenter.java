// Stand-in for Smaato SDK VastVideoPlayerPresenter: its state and attached view (ad SDK, not served).
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

import java.lang.ref.WeakReference;

/**
 * In this stub showVideoPlayer, hideVideoPlayer and StateMachine.onEvent have empty bodies, so no
 * event changes the player's state, unlike the SDK's state machine, which moves the player between
 * states.
 */
public class VastVideoPlayerPresenter {
    public Logger logger;
    public VideoPlayerModel videoPlayerModel;
    public final StateMachine vastVideoPlayerStateMachine = new StateMachine();
    public WeakReference<VastVideoAdPlayerView> vastVideoPlayerViewReference = new WeakReference<>(null);

    public void attachView(VastVideoAdPlayerView view) {
        vastVideoPlayerViewReference = new WeakReference<>(view);
    }

    public void detachView() {
        vastVideoPlayerViewReference.clear();
    }

    public static void showVideoPlayer(VastVideoAdPlayerView view) {}

    public static void hideVideoPlayer(VastVideoAdPlayerView view) {}

    public static class StateMachine {
        public void onEvent(VastPlayerEvent event) {}
    }
}
