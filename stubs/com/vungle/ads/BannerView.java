// Stand-in for Vungle BannerView (ad SDK, not served): shows no ad.
package com.vungle.ads;

import android.view.View;

public class BannerView {
    public static void onImpression(BannerView banner, View view) {}
}
