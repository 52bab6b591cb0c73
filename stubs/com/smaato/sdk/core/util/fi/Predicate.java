// Stand-in for Smaato SDK Predicate (ad SDK, not served).
package com.smaato.sdk.core.util.fi;

public interface Predicate<T> {
    boolean test(T t);
}
