/*
 * On each source update it ignores the source and timeline and calls d(22) on the i field of the
 * n0_2 reached through the owner's i field.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.a1_2;

import sources.BaseSource;
import sources.SourceUpdateListener;

public final class SourceUpdateForwarder implements SourceUpdateListener {
    public final d1_2 a;

    public SourceUpdateForwarder(d1_2 owner) {
        this.a = owner;
    }

    @Override
    public final void onSourceUpdated(BaseSource source, a1_2 timeline) {
       ((n0_2) (c1_2) this.a.i).i.d(22);
    }
}
