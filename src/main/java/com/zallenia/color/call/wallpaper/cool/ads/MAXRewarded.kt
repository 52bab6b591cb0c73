/*
 * Shows a rewarded ad, preferring the MAX ad kept in AdsHelper.rewardedAd and falling back to the
 * AdMob ad in RewardedAdHolder. A loading dialog shows for one second first. On the AdMob path,
 * the dialog is dismissed and the result goes to adLoadCallback here. On the MAX path, both are
 * handed to RewardedAdListener. Revenue is reported as "rewarded" for AdMob and "max_rewarded" for
 * MAX.
 */
package com.zallenia.color.call.wallpaper.cool.ads

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.zallenia.color.call.wallpaper.cool.utils.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object MAXRewarded {

    fun Activity.reportRevenue(ad: MaxAd) {
        sendMaxRevenueDataToFirebase(ad, "max_rewarded")
    }

    fun showMaxRewarded(activity: Activity, mDialogBox: AdLoadingDialog, adLoadCallback: (Boolean) -> Unit) {
        // Runs on the main dispatcher, so the dialog and the ad calls all happen on the UI thread.
        CoroutineScope(Dispatchers.Main).launch {
            mDialogBox.show()
            // The dialog stays up for at least 1000 ms before either ad is shown.
            delay(1000)

            // Falls back to the AdMob rewarded ad when the MAX ad is not ready
            if (AdsHelper.rewardedAd == null || !AdsHelper.rewardedAd!!.isReady) {
                // Every AdMob outcome goes through this wrapper, which dismisses the dialog only
                // if it is still showing.
                val adCallback: (Boolean) -> Unit = { shown ->
                    if (mDialogBox.isShowing) {
                        mDialogBox.dismiss()
                    }

                    adLoadCallback(shown)
                }
                // Premium users get false straight away without any ad, and so does everyone when
                // admobRewardedEnabled is false.
                if (!AppUtils.isPremium(activity) && AdsHelper.admobRewardedEnabled) {
                    // When the holder has no loaded ad, the run branch below reports false.
                    RewardedAdHolder.rewardedAd?.apply {
                        this.show(
                            activity,
                            OnUserEarnedRewardListener { })
                        // The callback is set after show() is called.
                        this.fullScreenContentCallback = object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                // Success means the ad was closed; the reward listener passed to
                                // show is empty, so earning the reward does not change the result.
                                adCallback.invoke(true)
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                adCallback.invoke(false)
                            }
                        }
                        this.onPaidEventListener = OnPaidEventListener { adValue ->
                            activity.sentAdmobRevenueData(
                                adValue,
                                "rewarded",
                                RewardedAdHolder.rewardedAd?.responseInfo?.loadedAdapterResponseInfo
                            )
                        }
                    }
                        ?: run {
                            adCallback.invoke(false)
                        }
                } else {
                    adCallback.invoke(false)
                }
                // Leaves the coroutine so the MAX calls below run only when the MAX ad is ready.
                return@launch
            }
            // The ad is shown before its listener and revenue listener are attached.
            AdsHelper.rewardedAd?.showAd()
            AdsHelper.rewardedAd?.setListener(RewardedAdListener(mDialogBox, activity, adLoadCallback))
            AdsHelper.rewardedAd?.setRevenueListener {
                activity.reportRevenue(it)
            }
        }
    }
}
