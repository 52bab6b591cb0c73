// Stand-in for Smaato SDK Function (ad SDK, not served).
package com.smaato.sdk.core.util.fi;

public interface Function<T, R> {
    R apply(T t);
}
