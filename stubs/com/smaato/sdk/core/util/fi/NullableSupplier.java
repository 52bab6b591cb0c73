// Stand-in for Smaato SDK NullableSupplier (ad SDK, not served).
package com.smaato.sdk.core.util.fi;

public interface NullableSupplier<T> {
    T get();
}
