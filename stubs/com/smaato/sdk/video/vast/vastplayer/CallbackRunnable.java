// Stand-in for Smaato SDK player callback runnable: nothing to call back here (ad SDK, not served).
package com.smaato.sdk.video.vast.vastplayer;

public final class CallbackRunnable implements Runnable {
    public CallbackRunnable(Object target, int kind) {}

    @Override
    public void run() {}
}
