// Stand-in for AppLovin MAX MaxRewardedAd: one instance per ad unit; never ready; each load reports load-failed.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.NoFill;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();
    private final String adUnitId;
    private MaxRewardedAdListener listener;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = INSTANCES.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            INSTANCES.put(adUnitId, ad);
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    /**
     * Drops the listener, unlike MAX, so no revenue is ever reported.
     */
    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    /**
     * Unlike MAX, no request is sent; each load only reports load-failed to the listener, if one
     * is set.
     */
    public void loadAd() {
        NoFill.post(() -> {
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, NoFill.error());
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    /** The SDK shows nothing when no ad is ready. */
    public void showAd() {
    }
}
