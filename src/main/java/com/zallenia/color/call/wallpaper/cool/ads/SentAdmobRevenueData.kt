/*
 * Reports one AdMob paid event's revenue on a new IO-dispatcher coroutine, so the caller does not
 * wait. Firebase always receives the generic and event-suffixed impression events. Adjust receives
 * a record only when adapter response info is present.
 */
package com.zallenia.color.call.wallpaper.cool.ads

import android.content.Context
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdapterResponseInfo
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun Context.sentAdmobRevenueData(
    adValue: AdValue,
    event: String,
    adapterResponseInfo: AdapterResponseInfo?
) {
    CoroutineScope(Dispatchers.IO).launch {
        // valueMicros is in millionths of a unit, so 1_500_000 becomes 1.5; dividing by a Double
        // keeps the fraction.
        val value = adValue.valueMicros / 1_000_000.0
        val analytics = FirebaseAnalytics.getInstance(this@sentAdmobRevenueData)
        val firebaseParams = Bundle()
        firebaseParams.putString("ad_platform", "AdMob")
        firebaseParams.putDouble("value", value)
        firebaseParams.putString("currency", "USD")
        analytics.logEvent("ad_impression", firebaseParams)
        analytics.logEvent("ad_impression_$event", firebaseParams)
        val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
        // When the adapter info is null, the Adjust record is built but never tracked.
        if (adapterResponseInfo != null) {
            // Adjust gets the ad's own currency code, while Firebase gets a fixed USD label.
            adjustAdRevenue.setRevenue(value, adValue.currencyCode)
            adjustAdRevenue.adRevenueNetwork = adapterResponseInfo.adSourceName
            Adjust.trackAdRevenue(adjustAdRevenue)
        }
    }
}
