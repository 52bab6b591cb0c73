// Stand-in for a renamed media3 PlayerId (library internal): the log session id.
package analytics;

import android.media.metrics.LogSessionId;

public final class SessionIdHolder {
    public SessionIdHolder(LogSessionId logSessionId) {
    }
}
