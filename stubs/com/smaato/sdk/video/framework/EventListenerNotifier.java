// Stand-in for Smaato SDK event-listener notifier (ad SDK, not served): no listener event is sent here.
package com.smaato.sdk.video.framework;

import com.smaato.sdk.core.util.fi.Consumer;

public final class EventListenerNotifier implements Consumer<Object> {
    public EventListenerNotifier(int kind) {}

    @Override
    public void accept(Object listener) {}
}
