// Stand-in for Vungle NativeAd (ad SDK, not served): shows no ad.
package com.vungle.ads;

import android.view.View;

public class NativeAd {
    public static void onImpression(NativeAd ad, View view) {}
}
