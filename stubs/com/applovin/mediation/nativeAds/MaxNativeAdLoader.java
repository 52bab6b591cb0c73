// Stand-in for AppLovin MAX MaxNativeAdLoader: each load reports load-failed to the native listener.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.NoFill;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Drops the listener, unlike MAX.
     */
    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    /**
     * Unlike MAX, sends no request; only reports load-failed.
     */
    public void loadAd(MaxNativeAdView nativeAdView) {
        NoFill.post(() -> {
            if (listener != null) {
                listener.onNativeAdLoadFailed(adUnitId, NoFill.error());
            }
        });
    }

    public void destroy(MaxAd ad) {
    }
}
