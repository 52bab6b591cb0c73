/*
 * Holds the activity, banner container, shimmer placeholder and result callback until the AppLovin
 * SDK reports that it is initialized, then hands them all, with the SDK configuration, to
 * Banner.onSdkInitialized.
 */
package com.zallenia.color.call.wallpaper.cool.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.shimmer.ShimmerFrameLayout;

import com.applovin.mediation.ads.MaxAdView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    public final Activity activity;
    public final FrameLayout frameLayout;
    public final Function2<? super Boolean, ? super MaxAdView, Unit> listener;
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Constructor order (activity, frame, shimmer, listener) differs from the order
     * Banner.onSdkInitialized takes (activity, listener, frame, shimmer, configuration), so keep
     * the two apart when editing either.
     */
    public AppLovinInitListener(Activity activity, FrameLayout frameLayout, ShimmerFrameLayout shimmerLayout, Function2<? super Boolean, ? super MaxAdView, Unit> listener) {
        this.activity = activity;
        this.listener = listener;
        this.frameLayout = frameLayout;
        this.shimmerLayout = shimmerLayout;
    }

    /**
     * Passes everything, plus the SDK configuration, to Banner.onSdkInitialized.
     */
    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        // The callback takes a Boolean and a MaxAdView; what Banner passes to it is decided there,
        // not here.
        FrameLayout frameLayout = this.frameLayout;
        ShimmerFrameLayout shimmerLayout = this.shimmerLayout;
        Banner.INSTANCE.onSdkInitialized(this.activity, this.listener, frameLayout, shimmerLayout, appLovinSdkConfiguration);
    }
}
