// Stand-in for Unity Ads INativeTokenGeneratorListener (ad SDK, not served).
package com.unity3d.services.ads.token;

public interface INativeTokenGeneratorListener {
    void onReady(String token);
}
