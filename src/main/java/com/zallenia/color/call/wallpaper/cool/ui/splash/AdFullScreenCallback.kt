/*
 * Routes full-screen ad events from the Google Mobile Ads SDK to one of several owners, chosen by
 * the action number: 0 is the splash MainActivity, 1 to 5 are BannerAdListenerWrapper,
 * InterstitialAdListenerWrapper, RewardAdListenerWrapper, InterstitialAdRequest and
 * AppOpenAdListenerWrapper, and 6 is AppOpenAdRequest. Each override casts owner to the type its
 * branch expects and forwards the event to that owner's listener, so action and owner type must
 * agree or the cast throws ClassCastException. Action 0 instead drives the splash flow directly on
 * MainActivity. The SDK calls these methods, and no state is held beyond the two constructor
 * values.
 */
package com.zallenia.color.call.wallpaper.cool.ui.splash

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.zallenia.color.call.wallpaper.cool.utils.WallpaperCacheUtils
import com.zallenia.color.call.wallpaper.cool.utils.makeInvisible
import adlisteners.BannerAdListenerWrapper
import adlisteners.InterstitialAdListenerWrapper
import adloaders.InterstitialAdRequest
import adloaders.RewardAdListenerWrapper
import adhelpers.AppOpenAdListenerWrapper
import adhelpers.AppOpenAdRequest

/**
 * owner is typed Any because one class serves seven owner types; the action number is the only
 * record of which one it is.
 */
class AdFullScreenCallback(
    private val owner: Any,
    private val action: Int
) : FullScreenContentCallback() {

    /**
     * For action 0 a dismissal ends the splash ad by calling continueToApp without super; every
     * other action calls super first and then the owner's onAdClosed.
     */
    override fun onAdDismissedFullScreenContent() {
        when (action) {
            0 -> {
                (owner as MainActivity).continueToApp()
            }
            1 -> {
                super.onAdDismissedFullScreenContent()
                (owner as BannerAdListenerWrapper).listener.onAdClosed()
            }
            2 -> {
                super.onAdDismissedFullScreenContent()
                (owner as InterstitialAdListenerWrapper).listener.onAdClosed()
            }
            3 -> {
                super.onAdDismissedFullScreenContent()
                (owner as RewardAdListenerWrapper).listener.onAdClosed()
            }
            4 -> {
                super.onAdDismissedFullScreenContent()
                (owner as InterstitialAdRequest).listener.onAdClosed()
            }
            5 -> {
                super.onAdDismissedFullScreenContent()
                (owner as AppOpenAdListenerWrapper).listener.onAdClosed()
            }
            else -> {
                super.onAdDismissedFullScreenContent()
                (owner as AppOpenAdRequest).listener.onAdClosed()
            }
        }
    }

    /**
     * The AdError is passed on as its numeric code and its toString text.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (action) {
            0 -> {
                // The splash screen does not react to a failed show
            }
            1 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (owner as BannerAdListenerWrapper).listener.onAdFailedToShow(adError.code, adError.toString())
            }
            2 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (owner as InterstitialAdListenerWrapper).listener.onAdFailedToShow(adError.code, adError.toString())
            }
            3 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (owner as RewardAdListenerWrapper).listener.onAdFailedToShow(adError.code, adError.toString())
            }
            4 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (owner as InterstitialAdRequest).listener.onAdFailedToShow(adError.code, adError.toString())
            }
            5 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (owner as AppOpenAdListenerWrapper).listener.onAdFailedToShow(adError.code, adError.toString())
            }
            else -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (owner as AppOpenAdRequest).listener.onAdFailedToShow(adError.code, adError.toString())
            }
        }
    }

    /**
     * Impressions are forwarded for actions 1 to 6; for 0 and any other value only super runs.
     */
    override fun onAdImpression() {
        when (action) {
            1 -> {
                super.onAdImpression()
                (owner as BannerAdListenerWrapper).listener.onAdImpression()
            }
            2 -> {
                super.onAdImpression()
                (owner as InterstitialAdListenerWrapper).listener.onAdImpression()
            }
            3 -> {
                super.onAdImpression()
                (owner as RewardAdListenerWrapper).listener.onAdImpression()
            }
            4 -> {
                super.onAdImpression()
                (owner as InterstitialAdRequest).listener.onAdImpression()
            }
            5 -> {
                super.onAdImpression()
                (owner as AppOpenAdListenerWrapper).listener.onAdImpression()
            }
            6 -> {
                super.onAdImpression()
                (owner as AppOpenAdRequest).listener.onAdImpression()
            }
            else -> super.onAdImpression()
        }
    }

    /**
     * Actions 1 to 6 report this event to their listener as onAdOpened.
     */
    override fun onAdShowedFullScreenContent() {
        when (action) {
            // The banner area adLayout2 is hidden while the open ad covers the screen, and memory
            // is freed. The activity binding must be an ActivityMainBinding.
            0 -> {
                makeInvisible((owner as MainActivity).binding.adLayout2)
                WallpaperCacheUtils.freeMemory()
            }
            1 -> {
                super.onAdShowedFullScreenContent()
                (owner as BannerAdListenerWrapper).listener.onAdOpened()
            }
            2 -> {
                super.onAdShowedFullScreenContent()
                (owner as InterstitialAdListenerWrapper).listener.onAdOpened()
            }
            3 -> {
                super.onAdShowedFullScreenContent()
                (owner as RewardAdListenerWrapper).listener.onAdOpened()
            }
            4 -> {
                super.onAdShowedFullScreenContent()
                (owner as InterstitialAdRequest).listener.onAdOpened()
            }
            5 -> {
                super.onAdShowedFullScreenContent()
                (owner as AppOpenAdListenerWrapper).listener.onAdOpened()
            }
            else -> {
                super.onAdShowedFullScreenContent()
                (owner as AppOpenAdRequest).listener.onAdOpened()
            }
        }
    }

    /**
     * Clicks reach the owner's listener only for actions 3 to 6; for 0, 1, 2 and other values only
     * super runs, so banner and InterstitialAdListenerWrapper owners never get onAdClicked from
     * here.
     */
    override fun onAdClicked() {
        when (action) {
            3 -> {
                super.onAdClicked()
                (owner as RewardAdListenerWrapper).listener.onAdClicked()
            }
            4 -> {
                super.onAdClicked()
                (owner as InterstitialAdRequest).listener.onAdClicked()
            }
            5 -> {
                super.onAdClicked()
                (owner as AppOpenAdListenerWrapper).listener.onAdClicked()
            }
            6 -> {
                super.onAdClicked()
                (owner as AppOpenAdRequest).listener.onAdClicked()
            }
            else -> super.onAdClicked()
        }
    }
}
