// Stand-in for Unity Ads Invocation (ad SDK, not served).
package com.unity3d.services.core.webview.bridge;

public class Invocation {
}
