// Stand-in for Smaato SDK VastVideoAdPlayerView (ad SDK, not served): no views here.
package com.smaato.sdk.video.vast.widget;

import android.view.View;

import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public class VastVideoAdPlayerView {
    public void showProgressIndicator(boolean show) {}

    public View getIconView() {
        return null;
    }

    public static void updateVideoPlayerView(VideoPlayerView view) {}
}
