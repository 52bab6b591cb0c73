/*
 * Creates a media metrics playback session and returns its session id in a holder. When asked, it
 * also adds the metrics listener to the player's event collector so that the listener receives
 * playback events.
 */
package androidx.media3.exoplayer;

import android.content.Context;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;

import analytics.DefaultEventCollector;
import analytics.MetricsListener;
import analytics.SessionIdHolder;
import androidx.media3.common.util.Log;

public abstract class PlaybackSessionUtil {
    /**
     * Logs a warning and returns LOG_SESSION_ID_NONE when the system offers no media metrics
     * service. The player is read only when register is true, so it may be null otherwise.
     */
    public static SessionIdHolder a(Context context, h0_2 player, boolean register) {
        MetricsListener metricsListener;
        MediaMetricsManager mediaMetricsManager = (MediaMetricsManager) context.getSystemService("media_metrics");
        if (mediaMetricsManager == null) {
            metricsListener = null;
        } else {
            metricsListener = new MetricsListener(context, mediaMetricsManager.createPlaybackSession());
        }
        if (metricsListener == null) {
            Log.w("ExoPlayerImpl", "MediaMetricsService unavailable.");
            return new SessionIdHolder(LogSessionId.LOG_SESSION_ID_NONE);
        }
        if (register) {
            // The player must be non-null here and its q field must hold a DefaultEventCollector,
            // or a NullPointerException or ClassCastException follows.
            player.getClass();
            DefaultEventCollector collector = (DefaultEventCollector) player.q;
            collector.getClass();
            collector.listeners.add(metricsListener);
        }
        return new SessionIdHolder(metricsListener.playbackSession.getSessionId());
    }
}
