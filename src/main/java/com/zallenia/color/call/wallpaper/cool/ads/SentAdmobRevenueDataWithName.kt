/*
 * Reports one AdMob paid event's revenue on a new IO-dispatcher coroutine, so the caller does not
 * wait. Firebase always receives three events from one bundle: generic, event-suffixed, and
 * prefixed with eventName. Adjust receives a record only when adapter response info is present.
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

fun Context.sentAdmobRevenueDataWithName(
    adValue: AdValue,
    event: String,
    eventName: String,
    adapterResponseInfo: AdapterResponseInfo?
) {
    CoroutineScope(Dispatchers.IO).launch {
        // Converts micros to units, e.g. 250_000 becomes 0.25.
        val value = adValue.valueMicros / 1_000_000.0
        val analytics = FirebaseAnalytics.getInstance(this@sentAdmobRevenueDataWithName)
        val firebaseParams = Bundle()
        firebaseParams.putString("ad_platform", "AdMob")
        firebaseParams.putDouble("value", value)
        firebaseParams.putString("currency", "USD")
        analytics.logEvent("ad_impression", firebaseParams)
        analytics.logEvent("ad_impression_$event", firebaseParams)
        // An eventName of "splash" logs "INT_splash".
        analytics.logEvent("INT_$eventName", firebaseParams)
        val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
        // When the adapter info is null, Adjust gets nothing, but all three Firebase events have
        // already been logged.
        if (adapterResponseInfo != null) {
            adjustAdRevenue.setRevenue(value, adValue.currencyCode)
            adjustAdRevenue.adRevenueNetwork = adapterResponseInfo.adSourceName
            Adjust.trackAdRevenue(adjustAdRevenue)
        }
    }
}
