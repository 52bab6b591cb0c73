/*
 * Defers a DRM session event so that it can run later as a Runnable. It keeps an event forwarder,
 * a pair of an integer index and a period key, and a mode. When run, it reports to the
 * DefaultEventCollector held in the forwarder owner's j field: mode 0 as keys loaded, 1 as
 * restored, 2 as removed, and any other value as session released.
 */
package androidx.media3.exoplayer;

import android.util.Pair;

import analytics.DefaultEventCollector;
import forwarding.EventForwarder;
import sources.PeriodKey;

public final class DeferredDrmEvent implements Runnable {
    public final int b;
    public final EventForwarder c;
    /**
     * The pair's first element must be an Integer and its second a PeriodKey, or run throws
     * ClassCastException; a null first element throws NullPointerException on unboxing.
     */
    public final Pair d;

    public DeferredDrmEvent(EventForwarder forwarder, Pair pair, int mode) {
        this.b = mode;
        this.c = forwarder;
        this.d = pair;
    }

    @Override
    public final void run() {
        int mode = this.b;
        Pair pair = this.d;
        EventForwarder forwarder = this.c;
        switch (mode) {
            case 0:
                ((DefaultEventCollector) ((d1_2) forwarder.owner).j).onKeysLoaded(((Integer) pair.first).intValue(), (PeriodKey) pair.second);
                return;
            case 1:
                ((DefaultEventCollector) ((d1_2) forwarder.owner).j).onKeysRestored(((Integer) pair.first).intValue(), (PeriodKey) pair.second);
                return;
            case 2:
                ((DefaultEventCollector) ((d1_2) forwarder.owner).j).onKeysRemoved(((Integer) pair.first).intValue(), (PeriodKey) pair.second);
                return;
            default:
                ((DefaultEventCollector) ((d1_2) forwarder.owner).j).onSessionReleased(((Integer) pair.first).intValue(), (PeriodKey) pair.second);
                return;
        }
    }
}
