package com.zallenia.color.call.wallpaper.cool.ads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.zallenia.color.call.wallpaper.cool.ads.AdsHelper.rewardedAd

/**
 * Listener for the reloaded rewarded ad. It only retries loading after a failure, with no limit on
 * retries, and ignores every other event.
 */
class RewardedReloadListener : MaxRewardedAdListener {

    override fun onAdLoaded(p0: MaxAd) {}

    override fun onAdDisplayed(p0: MaxAd) {}

    override fun onAdHidden(p0: MaxAd) {}

    override fun onAdClicked(p0: MaxAd) {}

    override fun onAdLoadFailed(p0: String, p1: MaxError) {
        rewardedAd?.loadAd()
    }

    override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {}

    override fun onUserRewarded(p0: MaxAd, p1: MaxReward) {}

    override fun onRewardedVideoStarted(p0: MaxAd) {}

    override fun onRewardedVideoCompleted(p0: MaxAd) {}

}
