/*
 * Notifies a u0_2 listener using the player it wraps. As a plain event it passes the player's H
 * field to m, and as an iteration-finished event it calls i.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.FlagSet;
import androidx.media3.common.u0_2;

import androidx.media3.common.util.ListenerSet.Event;
import androidx.media3.common.util.ListenerSet.IterationFinishedEvent;

public final class PlayerStateEvent implements IterationFinishedEvent, Event {
    public final h0_2 b;

    public PlayerStateEvent(h0_2 player) {
        this.b = player;
    }

    @Override
    public final void invoke(Object listener, FlagSet flags) {
        u0_2 playerListener = (u0_2) listener;
        // Throws NullPointerException if the wrapped player is null; the flags are not consulted.
        this.b.getClass();
        playerListener.i();
    }

    @Override
    public final void invoke(Object listener) {
        u0_2 playerListener = (u0_2) listener;
        h0_2 player = this.b;
        playerListener.m(player.H);
    }
}
