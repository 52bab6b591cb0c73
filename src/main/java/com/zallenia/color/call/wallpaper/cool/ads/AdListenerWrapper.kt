/*
 * Bridges AdMob AdListener events to whatever object an ad was created with, choosing the cast and
 * the behaviour from the integer type fixed at construction. Type 0 expects a ShimmerFrameLayout,
 * type 1 a BannerAdCallback, type 2 a MediumRectAdCallback and the remaining types a
 * LargeBannerAdCallback. For those three callback types, the ad holds the container and adView,
 * and the listener receives the forwarded events. Every branch runs the base AdListener method
 * before any view removal or forwarding. The pairing of type and target is never checked up front,
 * so a mismatch only surfaces as a ClassCastException on the first event that casts.
 */
package com.zallenia.color.call.wallpaper.cool.ads

import android.view.View
import bannerads.BannerAdCallback
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import largebannerads.LargeBannerAdCallback
import mediumads.MediumRectAdCallback

/**
 * Type 0 hides the shimmer placeholder once the ad loads; the other types
 * forward every event to the listener of the wrapped ad.
 */
internal class AdListenerWrapper(private val target: Any, private val type: Int) : AdListener() {
    /**
     * On failure, types 1, 2 and the rest remove the ad's adView from its container when both
     * exist, then report the numeric code and the message. Type 0 only runs the base method, so
     * its shimmer placeholder is left as it is.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        when (type) {
            0 -> {
                super.onAdFailedToLoad(loadAdError)
            }
            1 -> {
                val banner = target as BannerAdCallback
                super.onAdFailedToLoad(loadAdError)
                val adLayout = banner.ad.container
                adLayout?.let {
                    val adView = banner.ad.adView
                    adView?.let {
                        adLayout.removeView(adView)
                    }
                }
                banner.listener.onAdFailedToLoad(loadAdError.code, loadAdError.message)
            }
            2 -> {
                val medium = target as MediumRectAdCallback
                super.onAdFailedToLoad(loadAdError)
                val adLayout = medium.ad.container
                adLayout?.let {
                    val adView = medium.ad.adView
                    adView?.let {
                        adLayout.removeView(adView)
                    }
                }
                medium.listener.onAdFailedToLoad(loadAdError.code, loadAdError.message)
            }
            else -> {
                // Reached for every type other than 0, 1 and 2, so a value such as 4 is handled as
                // a large banner here. The click, open, close and impression events forward only
                // for 3.
                val banner = target as LargeBannerAdCallback
                super.onAdFailedToLoad(loadAdError)
                val adLayout = banner.ad.container
                adLayout?.let {
                    val adView = banner.ad.adView
                    adView?.let {
                        adLayout.removeView(adView)
                    }
                }
                banner.listener.onAdFailedToLoad(loadAdError.code, loadAdError.message)
            }
        }
    }

    override fun onAdLoaded() {
        when (type) {
            0 -> {
                super.onAdLoaded()
                // Type 0 only hides the placeholder and drops its children; nothing is forwarded.
                val shimmer = target as ShimmerFrameLayout
                shimmer.visibility = View.GONE
                shimmer.removeAllViews()
            }
            1 -> {
                val banner = target as BannerAdCallback
                super.onAdLoaded()
                banner.listener.onAdLoaded()
            }
            2 -> {
                super.onAdLoaded()
                val medium = target as MediumRectAdCallback
                medium.listener.onAdLoaded()
            }
            else -> {
                super.onAdLoaded()
                val banner = target as LargeBannerAdCallback
                banner.listener.onAdLoaded()
            }
        }
    }

    /**
     * Types 1, 2 and 3 forward the click; 0 and any other value stop after the base call.
     */
    override fun onAdClicked() {
        when (type) {
            1 -> {
                val banner = target as BannerAdCallback
                super.onAdClicked()
                banner.listener.onAdClicked()
            }
            2 -> {
                super.onAdClicked()
                val medium = target as MediumRectAdCallback
                medium.listener.onAdClicked()
            }
            3 -> {
                super.onAdClicked()
                val banner = target as LargeBannerAdCallback
                banner.listener.onAdClicked()
            }
            else -> super.onAdClicked()
        }
    }

    /**
     * Opened, closed and impression events use the same type mapping as clicks.
     */
    override fun onAdOpened() {
        when (type) {
            1 -> {
                val banner = target as BannerAdCallback
                super.onAdOpened()
                banner.listener.onAdOpened()
            }
            2 -> {
                super.onAdOpened()
                val medium = target as MediumRectAdCallback
                medium.listener.onAdOpened()
            }
            3 -> {
                val banner = target as LargeBannerAdCallback
                super.onAdOpened()
                banner.listener.onAdOpened()
            }
            else -> super.onAdOpened()
        }
    }

    override fun onAdClosed() {
        when (type) {
            1 -> {
                val banner = target as BannerAdCallback
                super.onAdClosed()
                banner.listener.onAdClosed()
            }
            2 -> {
                super.onAdClosed()
                val medium = target as MediumRectAdCallback
                medium.listener.onAdClosed()
            }
            3 -> {
                val banner = target as LargeBannerAdCallback
                super.onAdClosed()
                banner.listener.onAdClosed()
            }
            else -> super.onAdClosed()
        }
    }

    override fun onAdImpression() {
        when (type) {
            1 -> {
                val banner = target as BannerAdCallback
                super.onAdImpression()
                banner.listener.onAdImpression()
            }
            2 -> {
                super.onAdImpression()
                val medium = target as MediumRectAdCallback
                medium.listener.onAdImpression()
            }
            3 -> {
                val banner = target as LargeBannerAdCallback
                super.onAdImpression()
                banner.listener.onAdImpression()
            }
            else -> super.onAdImpression()
        }
    }
}
