// Stand-in for Smaato InterstitialAdActivity (ad SDK, not rebuilt): its close-click handler.
package com.smaato.sdk.interstitial.view

import android.view.View

class InterstitialAdActivity {
    companion object {
        fun onClick(target: InterstitialAdActivity, view: View) {}
    }
}
