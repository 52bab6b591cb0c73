// Stand-in for a renamed AppLovin ad view controller (ad SDK, not rebuilt).
package com.applovin.impl.adview

import android.view.MotionEvent
import android.webkit.WebView
import com.applovin.sdk.AppLovinAd

class b_2 {
    companion object {
        fun n(target: b_2, ad: AppLovinAd?) {}

        fun s(target: b_2, webView: WebView?) {}

        fun l(target: b_2, event: MotionEvent?) {}
    }
}
