/*
 * Passes a stored width, height and target to the object given to accept. Code 0 reports a view
 * size change and code 1 a surface size change, both to a player controller. Any other code passes
 * the holder's surface to a surface-changed listener.
 */
package com.smaato.sdk.video.vast.vastplayer;

import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.VastSurfaceHolder;

public final class MultiArgConsumer implements Consumer {

    public final int type;
    
    public final Object target;

    public final int width;
    
    public final int height;
    
    public MultiArgConsumer(int width, int height, int type, Object target) {
        this.type = type;
        this.target = target;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void accept(@NonNull Object object) {
        switch (type) {
            case 0:
                VideoPlayerView.onViewSizeChanged((VideoPlayerView) target, width, height, (PlayerController) object);
                break;
            case 1:
                VideoPlayerView.onSurfaceSizeChanged((Surface) target, width, height, (PlayerController) object);
                break;
            default:
                // Here the target must be a SurfaceHolder and the argument an
                // OnSurfaceChangedListener.
                SurfaceHolder holder = (SurfaceHolder) target;
                VastSurfaceHolder.OnSurfaceChangedListener listener = (VastSurfaceHolder.OnSurfaceChangedListener) object;
                    Surface surface = holder.getSurface();
                    // If the holder returns no surface, the listener is not called and the size
                    // change is dropped.
                    if (surface != null) {
                        listener.onSurfaceChanged(surface, width, height);
                    }
        }
    }

}
