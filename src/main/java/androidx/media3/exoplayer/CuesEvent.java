/*
 * Carries a list of cues and a mode to a listener. The mode chosen at construction decides which
 * listener interface invoke casts to, so callers must pair each mode with the matching listener
 * type.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.u0_2;

import com.google.common.collect.ImmutableList;

import exoutil.LegacyListenerEvent;
import androidx.media3.common.util.ListenerSet.Event;

import java.util.List;

public final class CuesEvent implements Event, LegacyListenerEvent {
    /**
     * A mode of 0 selects the u0_2 path and any other value the Player.Listener path; a mismatched
     * listener throws ClassCastException.
     */
    public final int b;
    public final List c;

    public CuesEvent(ImmutableList cues, int mode) {
        this.b = mode;
        this.c = cues;
    }

    @Override
    public final void invoke(Object listener) {
        int mode = this.b;
        List cues = this.c;
        // Mode 0 expects a u0_2 listener and every other mode a Player.Listener.
        switch (mode) {
            case 0:
                ((u0_2) listener).onCues(cues);
                return;
            default:
                ((com.google.android.exoplayer2.Player.Listener) listener).onCues(cues);
                return;
        }
    }
}
