package com.zallenia.color.call.wallpaper.cool.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.shimmer.ShimmerFrameLayout;

import callbacks.ItemCallback;

/**
 * Keeps the activity, views and callback until the AppLovin SDK finishes starting.
 */
public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    public final Activity activity;
    public final FrameLayout frameLayout;
    public final ItemCallback listener;
    public final ShimmerFrameLayout shimmerLayout;

    public AppLovinInitListener(Activity activity, FrameLayout frameLayout, ShimmerFrameLayout shimmerLayout, ItemCallback listener) {
        this.activity = activity;
        this.listener = listener;
        this.frameLayout = frameLayout;
        this.shimmerLayout = shimmerLayout;
    }

    /**
     * Passes everything, plus the SDK configuration, to Banner$showBannerMax$1.onSdkInitialized.
     */
    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        FrameLayout frameLayout = this.frameLayout;
        ShimmerFrameLayout shimmerLayout = this.shimmerLayout;
        // Argument order is activity, listener, frame, shimmer, configuration, which differs from
        // the constructor order.
        Banner$showBannerMax$1.onSdkInitialized(this.activity, this.listener, frameLayout, shimmerLayout, appLovinSdkConfiguration);
    }
}
