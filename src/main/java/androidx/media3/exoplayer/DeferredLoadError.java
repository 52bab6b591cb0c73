/*
 * Defers a load-error report so it can be posted and run later. Four untyped slots change meaning
 * with the mode: the first holds a forwarder or dispatcher, the second a pair or listener, the
 * third the load details and the fourth the payload. The error and the canceled flag are passed on
 * unchanged. Modes 0 and 3 report through an owner's analytics collector, modes 1 and 4 go
 * straight to a source listener, and mode 2 goes to a static handler.
 */
package androidx.media3.exoplayer;

import android.util.Pair;

import analytics.DefaultEventCollector;
import dispatch.EventTarget;
import forwarding.EventForwarder;
import legacyanalytics.LegacyDefaultCollector;
import legacysource.LegacyLoadDetails;
import legacysource.LegacyPeriodKey;
import legacysource.LegacySourceListener;
import sources.LoadDetails;
import sources.LoadPayload;
import sources.PeriodKey;
import sources.SourceListener;

import java.io.IOException;

public final class DeferredLoadError implements Runnable {
    public final int b;
    /**
     * The slots g, h, c and d hold the first through fourth constructor arguments, so match them
     * by the constructor rather than by the order they are declared in.
     */
    public final Object g;
    public final Object h;
    public final Object c;
    public final Object d;
    public final IOException e;
    public final boolean f;

    /**
     * Nothing is checked here; an argument whose type does not fit the mode only surfaces as a
     * ClassCastException once run executes.
     */
    public DeferredLoadError(Object first, Object second, Object third, Object fourth, IOException error, boolean wasCanceled, int mode) {
        this.b = mode;
        this.g = first;
        this.h = second;
        this.c = third;
        this.d = fourth;
        this.e = error;
        this.f = wasCanceled;
    }

    @Override
    public final void run() {
        int mode = this.b;
        Object fourth = this.d;
        Object third = this.c;
        Object second = this.h;
        Object first = this.g;
        switch (mode) {
            // Mode 0 unboxes the pair's first element as the int index and casts the second to
            // PeriodKey. It then reports to the DefaultEventCollector in the forwarder owner's j
            // field.
            case 0:
                {
                    EventForwarder forwarder = (EventForwarder) first;
                    Pair pair = (Pair) second;
                    LoadDetails info = (LoadDetails) third;
                    LoadPayload data = (LoadPayload) fourth;
                    IOException error = this.e;
                    boolean wasCanceled = this.f;
                    d1_2 owner = (d1_2) forwarder.owner;
                    ((DefaultEventCollector) owner.j).onLoadError(((Integer) pair.first).intValue(), (PeriodKey) pair.second, info, data, error, wasCanceled);
                    return;
                }
            // Mode 1 takes the index and period id from the EventTarget itself instead of from a
            // pair.
            case 1:
                {
                    EventTarget target = (EventTarget) first;
                    SourceListener listener = (SourceListener) second;
                    LoadDetails info = (LoadDetails) third;
                    LoadPayload data = (LoadPayload) fourth;
                    IOException error = this.e;
                    boolean wasCanceled = this.f;
                    listener.onLoadError(target.index, (PeriodKey) target.periodId, info, data, error, wasCanceled);
                    return;
                }
            case 2:
                // Mode 2 casts all four slots to the handler's types before the call, so a wrong
                // slot fails at the cast.
                com.applovin.exoplayer2.h.q_2.a.d((com.applovin.exoplayer2.h.q_2.a) first,
                        (com.applovin.exoplayer2.h.q_2) second, (com.applovin.exoplayer2.h.j_2) third,
                        (com.applovin.exoplayer2.h.m_2) fourth, this.e, this.f);
                return;
            // Mode 3 mirrors mode 0 with legacy types: it reads the owner from the dispatcher's d
            // field and reports to a LegacyDefaultCollector.
            case 3:
                {
                    com.bumptech.glide.load.engine.bitmap_recycle.d_2 dispatcher = (com.bumptech.glide.load.engine.bitmap_recycle.d_2) first;
                    Pair pair = (Pair) second;
                    LegacyLoadDetails info = (LegacyLoadDetails) third;
                    LoadPayload data = (LoadPayload) fourth;
                    IOException error = this.e;
                    boolean wasCanceled = this.f;
                    d1_2 owner = (d1_2) dispatcher.d;
                    ((LegacyDefaultCollector) owner.j).onLoadError(((Integer) pair.first).intValue(), (LegacyPeriodKey) pair.second, info, data, error, wasCanceled);
                    return;
                }
            // Any mode other than 0 to 3, negative values included, lands here and mirrors mode 1
            // with legacy types. The index and period id come from the dispatcher's a and c
            // fields.
            default:
                {
                    androidx.datastore.preferences.protobuf.e_2 dispatcher = (androidx.datastore.preferences.protobuf.e_2) first;
                    LegacySourceListener listener = (LegacySourceListener) second;
                    LegacyLoadDetails info = (LegacyLoadDetails) third;
                    LoadPayload data = (LoadPayload) fourth;
                    IOException error = this.e;
                    boolean wasCanceled = this.f;
                    listener.onLoadError(dispatcher.a, (LegacyPeriodKey) dispatcher.c, info, data, error, wasCanceled);
                    return;
                }
        }
    }
}
