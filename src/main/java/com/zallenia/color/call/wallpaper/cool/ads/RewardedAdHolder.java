/*
 * Holds one process-wide RewardedAd in a static field, null until assigned.
 */
package com.zallenia.color.call.wallpaper.cool.ads;

import com.google.android.gms.ads.rewarded.RewardedAd;

public abstract class RewardedAdHolder {
    public static RewardedAd rewardedAd;
}
