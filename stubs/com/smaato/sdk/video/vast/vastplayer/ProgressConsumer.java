// Stand-in for Smaato SDK progress consumer: nothing to report to here (ad SDK, not served).
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.util.fi.Consumer;

public final class ProgressConsumer implements Consumer<Object> {
    public ProgressConsumer(long position, long duration) {}

    @Override
    public void accept(Object listener) {}
}
