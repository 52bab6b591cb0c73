// Stand-in for Smaato SDK ExpirationBasedDnsResourceCache (ad SDK, not served): no entry is cached.
package com.smaato.sdk.core.dnsbasedresource;

import java.util.Map;

public class ExpirationBasedDnsResourceCache {
    public static boolean c(Map<?, ?> entry) {
        return false;
    }
}
