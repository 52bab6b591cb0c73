// Stand-in for Smaato SDK LogDomain (ad SDK, not served).
package com.smaato.sdk.core.log;

public enum LogDomain {
    VAST
}
