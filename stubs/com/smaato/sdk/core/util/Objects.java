// Stand-in for Smaato SDK Objects (ad SDK, not served).
package com.smaato.sdk.core.util;

public final class Objects {
    private Objects() {}

    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> void onNotNull(T value, com.smaato.sdk.core.util.fi.Consumer<T> action) {
        if (value != null) {
            action.accept(value);
        }
    }
}
