// Stand-in for Smaato SDK NetworkStateMonitor (ad SDK, not served): watches nothing.
package com.smaato.sdk.core.network;

public class NetworkStateMonitor {
    public static void c(NetworkStateMonitor monitor) {}
}
