// Stand-in for Unity Ads IInvocationCallbackInvoker (ad SDK, not served).
package com.unity3d.services.core.webview.bridge;

public interface IInvocationCallbackInvoker {
    void invokeCallback(Invocation invocation);
}
