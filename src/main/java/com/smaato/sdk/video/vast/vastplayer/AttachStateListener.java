/*
 * Ties a player view's window attachment to the player's presenter. Attaching hands the stored
 * view to the presenter; detaching unregisters this listener and detaches the presenter.
 */
package com.smaato.sdk.video.vast.vastplayer;

import android.view.View;

import androidx.annotation.NonNull;

import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class AttachStateListener implements View.OnAttachStateChangeListener {

    public final VastVideoPlayer player;
    @NonNull
    public final VastVideoAdPlayerView view;
    
    public AttachStateListener(VastVideoPlayer player, @NonNull VastVideoAdPlayerView view) {
        this.player = player;
        this.view = view;
    }

    @Override
    public final void onViewAttachedToWindow(@NonNull View view) {
        player.vastVideoPlayerPresenter.attachView(
                this.view
        );
    }

    @Override
    public final void onViewDetachedFromWindow(@NonNull View view) {
        // The parameter shadows the field, so the listener is removed from the view that fired the
        // callback, and a later attach of that view no longer reattaches the presenter.
        view.removeOnAttachStateChangeListener(this);
        player.vastVideoPlayerPresenter.detachView();
    }
}
