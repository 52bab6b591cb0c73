// Stand-in for Smaato SDK NonNullConsumer (ad SDK, not served).
package com.smaato.sdk.video.fi;

public interface NonNullConsumer<T> {
    void accept(T t);
}
