// Stand-in for Smaato SDK VideoPlayerView: its controller callbacks, no views here (ad SDK, not served).
package com.smaato.sdk.video.vast.vastplayer;

import android.view.Surface;
import android.view.View;

/**
 * In this stub every size, surface, skip, mute and refresh callback has an empty body, so nothing
 * reaches the controller or the views, unlike the SDK's player view.
 */
public class VideoPlayerView {
    public static void onViewSizeChanged(VideoPlayerView view, int width, int height, PlayerController controller) {}

    public static void onSurfaceSizeChanged(Surface surface, int width, int height, PlayerController controller) {}

    public static void onSurfaceAvailable(Surface surface, PlayerController controller) {}

    public static void onSurfaceDestroyed(Surface surface, PlayerController controller) {}

    public static void onSkipClicked(VideoPlayerView view, View clicked) {}

    public static void onMuteClicked(VideoPlayerView view, View clicked) {}

    public static void refreshLayout(VideoPlayerView view) {}

    public static void refreshVisibility(VideoPlayerView view) {}
}
