// Stand-in for Smaato SDK VideoAdViewFactory (ad SDK, not served): its player listener.
package com.smaato.sdk.video.ad;

import com.smaato.sdk.video.ad.VastPlayerListenerEvent;

public class VideoAdViewFactory {
    public interface VideoPlayerListener {
        void onVideoPlayerEvents(VastPlayerListenerEvent event);

        void onVideoStarted(float duration, float volume, Runnable onStarted);
    }
}
