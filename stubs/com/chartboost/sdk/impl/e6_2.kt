// Stand-in for a renamed Chartboost click handler (ad SDK, not rebuilt).
package com.chartboost.sdk.impl

import android.view.View

class e6_2 {
    companion object {
        fun a(target: e6_2, view: View) {}
    }
}
