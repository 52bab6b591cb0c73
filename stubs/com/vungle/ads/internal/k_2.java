// Stand-in for a renamed Vungle impression listener (ad SDK, not served).
package com.vungle.ads.internal;

import android.view.View;

public interface k_2 {
    void onImpression(View view);
}
