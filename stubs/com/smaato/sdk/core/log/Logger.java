// Stand-in for Smaato SDK Logger (ad SDK, not served).
package com.smaato.sdk.core.log;

public interface Logger {
    void error(LogDomain domain, String message, Object... args);

    void debug(LogDomain domain, String message, Object... args);
}
