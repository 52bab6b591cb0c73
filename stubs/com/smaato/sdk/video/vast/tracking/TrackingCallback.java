// Stand-in for Smaato SDK tracking callback (ad SDK, not served): runs its action.
package com.smaato.sdk.video.vast.tracking;

public final class TrackingCallback implements Runnable {
    private final Runnable action;

    public TrackingCallback(Object owner, int kind, Runnable action, String url) {
        this.action = action;
    }

    @Override
    public void run() {
        action.run();
    }
}
