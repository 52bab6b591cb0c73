// Stand-in for Smaato SDK CheckedFunction (ad SDK, not served).
package com.smaato.sdk.video.fi;

public interface CheckedFunction<T, R> {
    R apply(T t) throws Exception;
}
