// Stand-in for AppLovin MAX MaxInterstitialAd: never ready; each load reports load-failed to the listener set by then.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.NoFill;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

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
