/*
 * Tells a video player listener that playback started. It passes the stored duration and volume
 * and a callback built from the model with code 2.
 */
package com.smaato.sdk.video.vast.vastplayer;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.ad.VideoAdViewFactory;

public final class VideoStartConsumer implements Consumer {

    @NonNull
    public final VideoPlayerModel model;
    
    public final float duration;
    
    public final float volume;
    
    public VideoStartConsumer(@NonNull VideoPlayerModel model, float duration, float volume) {
        this.model = model;
        this.duration = duration;
        this.volume = volume;
    }

    @Override
    public final void accept(@NonNull Object object) {
        ((VideoAdViewFactory.VideoPlayerListener) object).onVideoStarted(this.duration, this.volume, new CallbackRunnable(this.model, 2));
    }
}
