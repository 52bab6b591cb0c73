// Stand-in for AppLovin MAX MaxNativeAdView: inflates the binder's layout; no ad is ever rendered into it.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
    }

    /** Click handler the SDK sets on a rendered ad's views; with no rendered ad there is nothing to do. */
    public static void onClick(MaxNativeAd nativeAd, View view) {
    }
}
