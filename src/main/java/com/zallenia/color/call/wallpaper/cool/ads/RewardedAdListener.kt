/*
 * Handles one shown AppLovin MAX rewarded ad. Display sets adLoading and dismisses the loading
 * dialog. Hiding clears the flag, loads a fresh shared rewardedAd and reports true. A display
 * failure asks the same ad to load again and reports false. The reward callbacks are empty, so
 * callback is not told whether the reward was earned.
 */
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

class RewardedAdListener(
    private val dialog: AdLoadingDialog,
    private val activity: Activity,
    private val callback: (Boolean) -> Unit,
) : MaxRewardedAdListener {

    override fun onAdLoaded(ad: MaxAd) {}

    override fun onAdDisplayed(ad: MaxAd) {
        adLoading = true
        dialog.dismiss()
    }

    override fun onAdHidden(ad: MaxAd) {
        adLoading = false
        // A new ad is only requested while ads are allowed and rewarded ads are enabled; otherwise
        // rewardedAd keeps the ad that was just hidden.
        if (!activity.isAdDisabled() && rewardedEnabled) {
            rewardedAd = MaxRewardedAd.getInstance(activity.getString(R.string.max_rewarded_id), activity)
            rewardedAd?.loadAd()
            rewardedAd?.setListener(RewardedReloadListener())
        }
        callback.invoke(true)
    }

    override fun onAdClicked(ad: MaxAd) {}

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        adLoading = false
        rewardedAd?.loadAd()
        callback.invoke(false)
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {}

    override fun onRewardedVideoStarted(ad: MaxAd) {}

    override fun onRewardedVideoCompleted(ad: MaxAd) {}
}
