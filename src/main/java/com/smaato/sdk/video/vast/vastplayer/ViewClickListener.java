/*
 * Click listener for the player view's buttons. Code 0 sends the click to the skip handler, and
 * any other code to the mute handler, each given the player view and the clicked view.
 */
package com.smaato.sdk.video.vast.vastplayer;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {

    public final int type;
    public final VideoPlayerView view;
    
    public ViewClickListener(VideoPlayerView view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                VideoPlayerView.onSkipClicked(view, v);
                break;
            default:
                VideoPlayerView.onMuteClicked(view, v);
        }
    }

}
