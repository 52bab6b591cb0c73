// Stand-in for a renamed media3 MediaMetricsListener (library internal): its playback session.
package analytics;

import android.content.Context;
import android.media.metrics.PlaybackSession;

public class MetricsListener {
    public final PlaybackSession playbackSession;

    public MetricsListener(Context context, PlaybackSession playbackSession) {
        this.playbackSession = playbackSession;
    }
}
