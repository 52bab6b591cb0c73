/*
 * Skip-button manager whose progress callback does nothing, so progress ticks never change the
 * skip button's visibility.
 */
package com.smaato.sdk.video.vast.vastplayer;

import androidx.annotation.NonNull;

public final class NoOpSkipButtonVisibilityManager extends SkipButtonVisibilityManager {

    // The argument is ignored
    public NoOpSkipButtonVisibilityManager(int type) {
    }

    @Override
    public final void onProgressChange(long time, @NonNull VideoPlayerView view) {
    }

}
