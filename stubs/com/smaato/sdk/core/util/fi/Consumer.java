// Stand-in for Smaato SDK Consumer (ad SDK, not served).
package com.smaato.sdk.core.util.fi;

public interface Consumer<T> {
    void accept(T t);
}
