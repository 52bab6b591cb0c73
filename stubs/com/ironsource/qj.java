// Stand-in for a renamed ironSource merged runnable (ad SDK, not served): runs the given action.
package com.ironsource;

public final class qj implements Runnable {
    private final Object action;

    public qj(int kind, Object owner, Object action) {
        this.action = action;
    }

    @Override
    public void run() {
        if (action instanceof Runnable) {
            ((Runnable) action).run();
        }
    }
}
