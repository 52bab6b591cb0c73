/*
 * Delivers a surface width and height to a listener. The mode given at construction decides which
 * listener interface receives them.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.u0_2;
import com.google.android.exoplayer2.Player;

import exoutil.LegacyListenerEvent;
import androidx.media3.common.util.ListenerSet.Event;

public final class SurfaceSizeEvent implements Event, LegacyListenerEvent {
    public final int b;
    public final int c;
    public final int d;

    /**
     * The argument order differs from the field order: width goes to c, height to d and the mode
     * to b.
     */
    public SurfaceSizeEvent(int width, int height, int mode) {
        this.b = mode;
        this.c = width;
        this.d = height;
    }

    @Override
    public final void invoke(Object listener) {
        int mode = this.b;
        int height = this.d;
        int width = this.c;
        // Mode 0 requires a u0_2 listener. Every other mode requires a Player.Listener, otherwise
        // ClassCastException is thrown.
        switch (mode) {
            case 0:
                ((u0_2) listener).onSurfaceSizeChanged(width, height);
                return;
            default:
                Player.Listener legacyListener = (Player.Listener) listener;
                int value = com.google.android.exoplayer2.Util.SDK_INT;
                // The Player.Listener path passes the same width and height unchanged.
                legacyListener.onSurfaceSizeChanged(width, height);
                return;
        }
    }
}
