package com.zallenia.color.call.wallpaper.cool.ads

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ads.AdsHelper.adLoading
import com.zallenia.color.call.wallpaper.cool.ads.AdsHelper.rewardedAd
import com.zallenia.color.call.wallpaper.cool.ads.AdsHelper.rewardedEnabled
import com.zallenia.color.call.wallpaper.cool.utils.isAdDisabled

/**
 * Handles one rewarded show. callback gets true once the ad is hidden and false if it fails to
 * display.
 */
class RewardedAdListener(
    private val owner: AdLoadingDialog,
    private val activity: Activity,
    private val callback: (Boolean) -> Unit,
) : MaxRewardedAdListener {

    override fun onAdLoaded(p0: MaxAd) {}

    override fun onAdDisplayed(p0: MaxAd) {
        // adLoading stays true while the ad is on screen.
        adLoading = true
        owner.dismiss()
    }

    override fun onAdHidden(p0: MaxAd) {
        adLoading = false
        // A new instance replaces rewardedAd so the next show has an ad that retries on load
        // failure. This is skipped when ads are disabled or rewarded is off.
        if (!activity.isAdDisabled() && rewardedEnabled) {
            rewardedAd = MaxRewardedAd.getInstance(activity.getString(R.string.max_rewarded_id), activity)
            rewardedAd?.loadAd()
            rewardedAd?.setListener(RewardedReloadListener())
        }
        callback.invoke(true)
    }

    override fun onAdClicked(p0: MaxAd) {}

    override fun onAdLoadFailed(p0: String, p1: MaxError) {}

    override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {
        adLoading = false
        rewardedAd?.loadAd()
        callback.invoke(false)
    }

    override fun onUserRewarded(p0: MaxAd, p1: MaxReward) {}

    override fun onRewardedVideoStarted(p0: MaxAd) {}

    override fun onRewardedVideoCompleted(p0: MaxAd) {}
}
