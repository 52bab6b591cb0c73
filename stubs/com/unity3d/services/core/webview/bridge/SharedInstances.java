// Stand-in for Unity Ads SharedInstances (ad SDK, not served): no web view bridge here.
package com.unity3d.services.core.webview.bridge;

public final class SharedInstances {
    public static void a(Invocation invocation) {}
}
