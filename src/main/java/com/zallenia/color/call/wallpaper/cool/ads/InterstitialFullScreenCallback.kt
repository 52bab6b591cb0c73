/*
 * Handles the full-screen lifecycle of a loaded Google Mobile Ads interstitial. Showing sets the
 * shared adLoading flag and runs sendAdjustEvent on an IO coroutine. Dismissal or a show failure
 * clears the flag and reports true or false through callback. InterstitialLoadCallback attaches
 * this callback before it shows the ad.
 */
package com.zallenia.color.call.wallpaper.cool.ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.zallenia.color.call.wallpaper.cool.ads.AdsHelper.adLoading
import com.zallenia.color.call.wallpaper.cool.ads.AdsHelper.themeInterstitialReady
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InterstitialFullScreenCallback(
    private val kind: Int,
    private val callback: (Boolean) -> Unit,
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        adLoading = false
        callback.invoke(true)
        // Kind 0 leaves the theme gate alone. Other kinds reset failCount, turn themeInterstitialReady off
        // and start InterstitialTimer, so showMaxInterstitialTheme counts from zero again.
        if (kind != 0) {
            MaxInterstitial.failCount = 0
            themeInterstitialReady = false
            InterstitialTimer().start()
        }
    }

    /**
     * A failed show leaves failCount and themeInterstitialReady as they were, so the theme gate
     * keeps its current count.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        adLoading = false
        callback.invoke(false)
    }

    override fun onAdShowedFullScreenContent() {
        adLoading = true
        CoroutineScope(Dispatchers.IO).launch {
            sendAdjustEvent()
        }
    }
}
