// Stand-in for Smaato SDK LinkHandler (ad SDK, not served): opens no link, so the error action runs.
package com.smaato.sdk.core.linkhandler;

public class LinkHandler {
    public void handleUrlOnBackGround(String url, Runnable onSuccess, Runnable onError) {
        onError.run();
    }
}
