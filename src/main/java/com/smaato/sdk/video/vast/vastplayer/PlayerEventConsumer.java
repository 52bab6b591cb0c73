/*
 * Handles a tap on the video at a stored position. Code 0 forwards the position to the event
 * listener's onStart, and any other code runs the full click path on a presenter target. That path
 * moves the state machine to CLICKED and shows the progress indicator. Only for an active model
 * does it also record the click position, track the click beacon, notify listeners and hand the
 * click to the click handler.
 */
package com.smaato.sdk.video.vast.vastplayer;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.ad.VastPlayerListenerEvent;
import com.smaato.sdk.video.framework.EventListenerNotifier;
import com.smaato.sdk.video.vast.model.VastBeaconEvent;

public final class PlayerEventConsumer implements Consumer {

    public final int type;
    
    public final float clickX;
    
    public final float clickY;
    
    public PlayerEventConsumer(int type, float clickX, float clickY) {
        this.type = type;
        this.clickX = clickX;
        this.clickY = clickY;
    }

    @Override
    public final void accept(@NonNull Object object) {
        switch (type) {
            case 0:
                ((VastVideoPlayer.EventListener) object).onStart(clickX, clickY);
                break;
            default:
                PresenterEventTarget target = (PresenterEventTarget) object;
                VastVideoPlayerPresenter presenter = target.presenter;
                presenter.vastVideoPlayerStateMachine.onEvent(VastPlayerEvent.CLICKED);
                // Code 4 shows the progress indicator, and this happens even when the model is
                // inactive.
                Objects.onNotNull(presenter.vastVideoPlayerViewReference.get(), new EventDispatcher(4));
                VideoPlayerModel model = presenter.videoPlayerModel;
                // These are handed to the click handler as its success and failure callbacks.
                CallbackRunnable onSuccess = new CallbackRunnable(target, 0);
                CallbackRunnable onFailure = new CallbackRunnable(target, 1);
                // Clicks are only tracked and handled when the model is active
                if (model.active) {
                    // Stored before tracking, so the beacon snapshot carries this click's
                    // coordinates.
                    model.clickPositionX = clickX;
                    model.clickPositionY = clickY;
                    model.trackBeacon(VastBeaconEvent.SMAATO_VIDEO_CLICK_TRACKING);
                    model.notifyListener(VastPlayerListenerEvent.SMAATO_VIDEO_CLICKED);
                    Objects.onNotNull(model.eventListenerRef.get(), new EventListenerNotifier(26));
                    // A null URL makes the handler fall back to the clickThrough of the video
                    // clicks.
                    model.clickHandler.handleClick(null, onSuccess, onFailure);
                }
        }
    }
}
