/*
 * Routes one rewarded-ad load result to a destination chosen by the integer adType given at
 * construction, and casts payload to the type that branch expects. Type 0 keeps the ad in the
 * shared RewardedAdHolder, and after a failed load it uses payload as a Context to start another
 * load. Types 1 and 2, and any other value, cast payload to a request object. For a loaded ad,
 * those branches notify the request's adListener, attach its full-screen callback to the ad, store
 * the ad in the request's holder, and then notify its optional loadListener. If payload is not the
 * class that its adType requires, the cast throws ClassCastException inside the SDK callback.
 */
package com.zallenia.color.call.wallpaper.cool.ads

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ads.AdsHelper.admobRewardedEnabled
import com.zallenia.color.call.wallpaper.cool.utils.AppUtils
import rewardedone.InterstitialAdListenerWrapper
import rewardedtwo.InterstitialAdRequest
import rewardedthree.AppOpenAdRequest

/**
 * The adType values map to payload types as follows: 0 needs a Context, 1 needs an
 * InterstitialAdListenerWrapper, 2 needs an InterstitialAdRequest, and every other value needs an
 * AppOpenAdRequest.
 */
class AdLoadCallbackAdapter(val payload: Any, private val adType: Int) : RewardedAdLoadCallback() {

    override fun onAdLoaded(ad: RewardedAd) {
        when (adType) {
            0 -> {
                // Type 0 stores the ad and nothing more: it does not call super and attaches no
                // full-screen callback here.
                RewardedAdHolder.rewardedAd = ad
            }

            1 -> {
                super.onAdLoaded(ad)
                val wrapper = payload as InterstitialAdListenerWrapper
                wrapper.adListener.onAdLoaded()
                // The callback is attached before the ad goes into the holder, so anything that
                // reads the ad from the holder gets it with the callback already set.
                ad.fullScreenContentCallback = wrapper.fullScreenContentCallback
                wrapper.adHolder.rewardedAd = ad
                wrapper.loadListener?.onAdLoaded()
            }

            2 -> {
                super.onAdLoaded(ad)
                val wrapper = payload as InterstitialAdRequest
                wrapper.adListener.onAdLoaded()
                ad.fullScreenContentCallback = wrapper.fullScreenContentCallback
                wrapper.adHolder.setAd(ad)
                wrapper.loadListener?.onAdLoaded()
            }

            else -> {
                super.onAdLoaded(ad)
                val wrapper = payload as AppOpenAdRequest
                wrapper.adListener.onAdLoaded()
                ad.fullScreenContentCallback = wrapper.fullScreenContentCallback
                wrapper.adHolder.setAd(ad)
                wrapper.loadListener?.onAdLoaded()
            }
        }
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        when (adType) {
            0 -> {
                // The holder is cleared before the check below, so that null check passes. Only
                // premium status and admobRewardedEnabled then decide whether a retry starts.
                RewardedAdHolder.rewardedAd = null
                val context = payload as Context
                // Request a fresh rewarded ad after a failed load
                if (!AppUtils.isPremium(context) && admobRewardedEnabled && RewardedAdHolder.rewardedAd == null) {
                    // Each failure starts a new load with a fresh type-0 adapter. Retries continue
                    // with no delay or count until a load succeeds, the user is premium, or
                    // admobRewardedEnabled is off.
                    val adRequest = AdRequest.Builder().build()
                    RewardedAd.load(
                        context,
                        context.getString(R.string.rewarded_admob_id),
                        adRequest,
                        AdLoadCallbackAdapter(context, 0)
                    )
                }
            }

            1 -> {
                super.onAdFailedToLoad(adError)
                val wrapper = payload as InterstitialAdListenerWrapper
                // The listener receives the numeric error code together with the full string form
                // of the LoadAdError.
                wrapper.adListener.onAdFailedToLoad(adError.code, adError.toString())
            }

            2 -> {
                super.onAdFailedToLoad(adError)
                val wrapper = payload as InterstitialAdRequest
                wrapper.adListener.onAdFailedToLoad(adError.code, adError.toString())
            }

            else -> {
                super.onAdFailedToLoad(adError)
                val wrapper = payload as AppOpenAdRequest
                wrapper.adListener.onAdFailedToLoad(adError.code, adError.toString())
            }
        }
    }
}
