/*
 * Keeps the shared rewardedAd loading in the background. Each load failure immediately calls
 * loadAd on it again, and all other events are ignored.
 */
package com.zallenia.color.call.wallpaper.cool.ads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.zallenia.color.call.wallpaper.cool.ads.AdsHelper.rewardedAd

class RewardedReloadListener : MaxRewardedAdListener {

    override fun onAdLoaded(ad: MaxAd) {}

    override fun onAdDisplayed(ad: MaxAd) {}

    override fun onAdHidden(ad: MaxAd) {}

    override fun onAdClicked(ad: MaxAd) {}

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        // This reloads whatever rewardedAd holds at that moment, which may be a newer instance
        // than the one that failed.
        rewardedAd?.loadAd()
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {}

    override fun onRewardedVideoStarted(ad: MaxAd) {}

    override fun onRewardedVideoCompleted(ad: MaxAd) {}

}
