/*
 * Runs one fixed action on the object passed to accept, chosen by the type code given at
 * construction, so one class serves as many Consumer callbacks across the player. Codes 0-1 call
 * the player event listener, and 2-7 show or hide the player or its progress indicator. Codes 8-12
 * handle skip, pause, error, resume and completion through the presenter, and 13-16 act on the
 * player controller or view. Codes 17-22 act on element presenters or their listeners, and 23-24
 * run a Runnable. The object must have the type the code casts to, or a ClassCastException is
 * thrown.
 */
package com.smaato.sdk.video.vast.vastplayer;

import android.view.View;

import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.ad.VastPlayerListenerEvent;
import com.smaato.sdk.video.framework.EventListenerNotifier;
import com.smaato.sdk.video.vast.model.VastEvent;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class EventDispatcher implements Consumer {

    /**
     * Fixed at construction; it selects the branch taken by every call to accept.
     */
    public final int type;

    public EventDispatcher(int type) { this.type = type; }

    @Override
    public final void accept(Object object) {
        switch (type) {
            case 0:
                ((VastVideoPlayer.EventListener) object).onComplete();
                break;
            case 1:
                ((VastVideoPlayer.EventListener) object).onVideoImpression();
                break;
            case 2:
                VastVideoPlayerPresenter.showVideoPlayer((VastVideoAdPlayerView) object);
                break;
            case 3:
                VastVideoPlayerPresenter.hideVideoPlayer((VastVideoAdPlayerView) object);
                break;
            // Codes 4 and 5 both show the indicator, and codes 6 and 7 both hide it.
            case 4:
                 ((VastVideoAdPlayerView) object).showProgressIndicator( true);
                break;
            case 5:
                ((VastVideoAdPlayerView) object).showProgressIndicator(true);
                break;
            case 6:
                ((VastVideoAdPlayerView) object).showProgressIndicator(false);
                break;
            case 7:
                ((VastVideoAdPlayerView) object).showProgressIndicator(false);
                break;
            // Skip tracks the SKIP event with a snapshot of the current player state before
            // listeners are told, and the state machine receives VIDEO_SKIPPED last, after every
            // notification has gone out.
            case 8: {
                VastVideoPlayerPresenter presenter = ((PresenterEventTarget) object).presenter;
                presenter.logger.debug(LogDomain.VAST, "onVideoSkipped");
                VideoPlayerModel model = presenter.videoPlayerModel;
                PlayerState state = model.currentState();
                model.eventTracker.triggerEventByName(VastEvent.SKIP, state);
                // Skipped when no event listener is registered in the model.
                Objects.onNotNull(model.eventListenerRef.get(), new EventListenerNotifier(24));
                model.notifyListener(VastPlayerListenerEvent.SMAATO_VIDEO_SKIPPED);
                presenter.vastVideoPlayerStateMachine.onEvent(VastPlayerEvent.VIDEO_SKIPPED);
                break;
            }
            // Pause tracks PAUSE and notifies listeners but sends nothing to the state machine.
            case 9: {
                VastVideoPlayerPresenter presenter = ((PresenterEventTarget) object).presenter;
                presenter.logger.debug(LogDomain.VAST, "onVideoPaused");
                VideoPlayerModel model = presenter.videoPlayerModel;
                PlayerState state = model.currentState();
                model.eventTracker.triggerEventByName(VastEvent.PAUSE, state);
                Objects.onNotNull(model.eventListenerRef.get(), new EventListenerNotifier(29));
                model.notifyListener(VastPlayerListenerEvent.SMAATO_VIDEO_PAUSED);
                break;
            }
            case 10: {
                VastVideoPlayerPresenter presenter = ((PresenterEventTarget) object).presenter;
                presenter.logger.error(LogDomain.VAST, "onVideoError");
                // Error code 400 is reported through the error tracker, with the current offset,
                // mute flag and click position, before the state machine gets ERROR.
                presenter.videoPlayerModel.trackError(400);
                presenter.vastVideoPlayerStateMachine.onEvent(VastPlayerEvent.ERROR);
                break;
            }
            // Unlike skip, resume moves the state machine first, so its transition happens before
            // RESUME is tracked and listeners are notified.
            case 11: {
                VastVideoPlayerPresenter presenter = ((PresenterEventTarget) object).presenter;
                presenter.logger.debug(LogDomain.VAST, "onVideoResumed");
                presenter.vastVideoPlayerStateMachine.onEvent(VastPlayerEvent.RESUME);
                VideoPlayerModel model = presenter.videoPlayerModel;
                PlayerState state = model.currentState();
                model.eventTracker.triggerEventByName(VastEvent.RESUME, state);
                Objects.onNotNull(model.eventListenerRef.get(), new EventListenerNotifier(28));
                model.notifyListener(VastPlayerListenerEvent.SMAATO_VIDEO_RESUMED);
                break;
            }
            case 12: {
                VastVideoPlayerPresenter presenter = ((PresenterEventTarget) object).presenter;
                presenter.logger.debug(LogDomain.VAST, "onVideoCompleted");
                VideoPlayerModel model = presenter.videoPlayerModel;
                // Code 0 of this class calls onComplete on the registered event listener, if there
                // is one.
                Objects.onNotNull(model.eventListenerRef.get(), new EventDispatcher(0));
                PlayerState state = model.currentState();
                model.eventTracker.triggerEventByName(VastEvent.COMPLETE, state);
                model.notifyListener(VastPlayerListenerEvent.SMAATO_VIDEO_COMPLETED);
                // Both the reference field and the referenced view may be null, so both are
                // checked before the icon is hidden.
                VastVideoAdPlayerView view;
                if (presenter.vastVideoPlayerViewReference != null) {
                    view = presenter.vastVideoPlayerViewReference.get();
                } else {
                    view = null;
                }
                if (view != null && view.getIconView() != null) {
                    view.getIconView().setVisibility(View.GONE);
                }
                // VIDEO_COMPLETED reaches the state machine only after tracking, the listener
                // calls and the icon update.
                presenter.vastVideoPlayerStateMachine.onEvent(VastPlayerEvent.VIDEO_COMPLETED);
                break;
            }
            // Clearing the weak reference stops the controller from forwarding progress to the
            // view; the player itself is not stopped here.
            case 13:
                PlayerController playerController = (PlayerController) object;
                playerController.viewRef.clear();
                break;
            case 14:
                PlayerController controller = (PlayerController) object;
                // The controller's listener gets code 8, the skip handling above, so it must be a
                // PresenterEventTarget. The view is then dropped, and the player is stopped before
                // it is released.
                Objects.onNotNull(controller.listener, new EventDispatcher(8));
                controller.viewRef.clear();
                VideoPlayer player = controller.player;
                player.stop();
                player.release();
                break;
            // Toggles mute: a volume of exactly 0.0 becomes 1.0, and any other value, such as 0.5,
            // becomes 0.0.
            case 15:
                VideoPlayer videoPlayer = ((PlayerController) object).player;
                videoPlayer.setVolume((videoPlayer.getCurrentVolume() == 0.0f) ? 1.0f : 0.0f);
                break;
            case 16:
                VastVideoAdPlayerView.updateVideoPlayerView((VideoPlayerView) object);
                break;
            case 17:
                ((VastElementPresenter.Listener) object).onVastElementRendered();
                break;
            case 18:
                ((VastElementPresenter.Listener) object).onRenderProcessGone();
                break;
            case 19:
                ((VastElementPresenter) object).onConfigurationChanged();
                break;
            case 20:
                ((VastElementPresenter) object).onContentLoaded();
                break;
            case 21:
                ((VastElementPresenter) object).detachView();
                break;
            case 22:
                ((VastElementPresenter) object).onContentStartedToLoad();
                break;
            case 23:
                ((Runnable) object).run();
                break;
            // Codes 23 and 24 both run the Runnable directly.
            case 24:
                ((Runnable) object).run();
                break;
            // Reached for codes 25 and above and for negative codes.
            default:
                ((VastElementPresenter) object).onRenderProcessGone();
                break;
        }
    }
}
