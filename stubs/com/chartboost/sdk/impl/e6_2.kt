// Stand-in for a renamed Chartboost click handler (ad SDK, not rebuilt).
package com.chartboost.sdk.impl

import android.view.View

class e6_2 {
    companion object {
        fun onClick(target: e6_2, view: View) {}
    }
}
