/*
 * Passes a stored surface to a player controller through static VideoPlayerView handlers. Code 0
 * reports the surface as available, and any other code reports it as destroyed.
 */
package com.smaato.sdk.video.vast.vastplayer;

import android.view.Surface;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.fi.Consumer;

public final class SurfaceConsumer implements Consumer {

    public final int type;
    @NonNull
    public final Surface surface;
    
    public SurfaceConsumer(@NonNull Surface surface, int type) {
        this.type = type;
        this.surface = surface;
    }

    @Override
    public final void accept(@NonNull Object object) {
        switch (type) {
            case 0:
                VideoPlayerView.onSurfaceAvailable(surface, (PlayerController) object);
                break;
            default:
                VideoPlayerView.onSurfaceDestroyed(surface, (PlayerController) object);
        }
    }
}
