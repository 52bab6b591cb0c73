/*
 * Defers a load lifecycle event for later execution. When run, it reads the DefaultEventCollector
 * from the forwarder owner's j field and reports a start for mode 0, a completion for mode 1 and a
 * cancellation for every other mode. Each report passes the pair's Integer index, its PeriodKey,
 * and the stored details and payload.
 */
package androidx.media3.exoplayer;

import android.util.Pair;

import analytics.DefaultEventCollector;
import forwarding.EventForwarder;
import sources.LoadDetails;
import sources.LoadPayload;
import sources.PeriodKey;

public final class DeferredLoadEvent implements Runnable {
    public final int b;
    public final EventForwarder c;
    /**
     * The pair must hold an Integer first and a PeriodKey second, or run throws
     * ClassCastException.
     */
    public final Pair d;
    public final LoadDetails e;
    public final LoadPayload f;

    public DeferredLoadEvent(EventForwarder forwarder, Pair pair, LoadDetails info, LoadPayload data, int mode) {
        this.b = mode;
        this.c = forwarder;
        this.d = pair;
        this.e = info;
        this.f = data;
    }

    @Override
    public final void run() {
        int mode = this.b;
        LoadPayload data = this.f;
        LoadDetails info = this.e;
        Pair pair = this.d;
        EventForwarder forwarder = this.c;
        switch (mode) {
            case 0:
                ((DefaultEventCollector) ((d1_2) forwarder.owner).j).onLoadStarted(((Integer) pair.first).intValue(), (PeriodKey) pair.second, info, data);
                return;
            case 1:
                ((DefaultEventCollector) ((d1_2) forwarder.owner).j).onLoadCompleted(((Integer) pair.first).intValue(), (PeriodKey) pair.second, info, data);
                return;
            default:
                ((DefaultEventCollector) ((d1_2) forwarder.owner).j).onLoadCanceled(((Integer) pair.first).intValue(), (PeriodKey) pair.second, info, data);
                return;
        }
    }
}
