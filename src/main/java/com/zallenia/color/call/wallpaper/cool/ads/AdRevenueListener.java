/*
 * Forwards ad revenue callbacks: MAX revenue goes to one of two reporting helpers chosen by type,
 * and Google paid events go to Banner. The meaning of target depends on which callback uses it, a
 * String for MAX revenue and an AdView for paid events, so a mismatched target throws
 * ClassCastException.
 */
package com.zallenia.color.call.wallpaper.cool.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;

public final class AdRevenueListener implements MaxAdRevenueListener, OnPaidEventListener {
    public final Context context;
    public final Object target;
    public final int type;

    public AdRevenueListener(int type, Context context, Object target) {
        this.type = type;
        this.context = context;
        this.target = target;
    }

    @Override
    public final void onAdRevenuePaid(MaxAd maxAd) {
        // Type 0 reports through sendMaxRevenue; any other value, such as 1, uses the theme
        // variant.
        switch (this.type) {
            case 0:
                MaxInterstitialShowKt.sendMaxRevenue(this.context, (String) this.target, maxAd);
                return;
            default:
                MaxInterstitialShowThemeKt.sendMaxRevenueTheme(this.context, (String) this.target, maxAd);
                return;
        }
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        // The context must be an Activity here, or the cast fails.
        Banner.INSTANCE.handlePaidEvent((Activity) this.context, (AdView) this.target, adValue);
    }
}
