// Stand-in for Smaato SDK ClassFactory (ad SDK, not served).
package com.smaato.sdk.core.di;

public interface ClassFactory<T> {
    T get(DiConstructor diConstructor);
}
