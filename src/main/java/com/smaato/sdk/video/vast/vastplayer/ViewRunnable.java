/*
 * Refreshes a player view through static VideoPlayerView methods: code 0 refreshes its layout, and
 * any other code its visibility.
 */
package com.smaato.sdk.video.vast.vastplayer;

public final class ViewRunnable implements Runnable {

    public final int type;
    public final VideoPlayerView view;
    
    public ViewRunnable(VideoPlayerView view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                VideoPlayerView.refreshLayout(view);
                break;
            default:
                VideoPlayerView.refreshVisibility(view);
        }
    }
}
