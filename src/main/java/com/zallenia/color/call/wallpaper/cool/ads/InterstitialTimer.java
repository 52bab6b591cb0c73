package com.zallenia.color.call.wallpaper.cool.ads;

import android.os.CountDownTimer;

/**
 * One-shot 15-second countdown with 1-second ticks; ticks do nothing.
 */
public final class InterstitialTimer extends CountDownTimer {
    public InterstitialTimer() {
        super(15000L, 1000L);
    }

    @Override
    public final void onFinish() {
        // Sets a shared static flag, so it affects every reader of AdsHelper.themeInterstitialReady.
        AdsHelper.themeInterstitialReady = true;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
