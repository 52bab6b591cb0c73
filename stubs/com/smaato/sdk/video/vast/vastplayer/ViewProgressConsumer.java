// Stand-in for Smaato SDK view progress consumer: nothing to report to here (ad SDK, not served).
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.util.fi.Consumer;

public final class ViewProgressConsumer implements Consumer<Object> {
    public ViewProgressConsumer(PlayerController controller, long position, long duration) {}

    @Override
    public void accept(Object view) {}
}
