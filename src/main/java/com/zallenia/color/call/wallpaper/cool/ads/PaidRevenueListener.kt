/*
 * Routes revenue reports from both ad SDKs. MAX revenue goes by kind to banner, rewarded or native
 * reporting, while every Google Mobile Ads paid event is sent as rewarded revenue.
 */
package com.zallenia.color.call.wallpaper.cool.ads

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// kind: 0 banner, 1 rewarded, anything else native
class PaidRevenueListener(
    private val activity: Activity,
    private val kind: Int,
) : MaxAdRevenueListener, OnPaidEventListener {

    override fun onAdRevenuePaid(ad: MaxAd) {
        when (kind) {
            0 -> Banner.handleRevenue(activity, ad)
            // with brings MAXRewarded into scope, so its reportRevenue extension can be called on
            // activity.
            1 -> with(MAXRewarded) { activity.reportRevenue(ad) }
            else -> {
                CoroutineScope(Dispatchers.IO).launch {
                    activity.sendMaxRevenueDataToFirebase(ad, "native")
                }
            }
        }
    }

    override fun onPaidEvent(adValue: AdValue) {
        // If RewardedAdHolder.rewardedAd is null, the null-checked chain gives null and the report
        // is sent without adapter info.
        val adapterResponseInfo = RewardedAdHolder.rewardedAd?.responseInfo?.loadedAdapterResponseInfo
        CoroutineScope(Dispatchers.IO).launch {
            activity.sentAdmobRevenueData(
                adValue,
                "admob_rewarded",
                adapterResponseInfo
            )
        }
    }

}
