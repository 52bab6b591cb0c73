/*
 * Forwards each paid event of a Google Mobile Ads interstitial to sentAdmobRevenueDataWithName,
 * tagged "INT" with the caller's event name.
 */
package com.zallenia.color.call.wallpaper.cool.ads

import android.content.Context
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InterstitialPaidListener(
    private val context: Context,
    private val interstitialAd: InterstitialAd,
    private val event: String,
    private val kind: Int,
) : OnPaidEventListener {

    override fun onPaidEvent(adValue: AdValue) {
        // The adapter info is read on the calling thread before the IO coroutine starts, so the
        // coroutine only uses the value captured here.
        val adapterResponseInfo = interstitialAd.responseInfo.loadedAdapterResponseInfo
        CoroutineScope(Dispatchers.IO).launch {
            context.sentAdmobRevenueDataWithName(
                adValue,
                "INT",
                event,
                adapterResponseInfo
            )
        }
    }
}
