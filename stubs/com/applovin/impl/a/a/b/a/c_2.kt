// Stand-in for a renamed AppLovin click handler (ad SDK, not rebuilt).
package com.applovin.impl.a.a.b.a

import android.view.View

class c_2 {
    companion object {
        fun onClick(target: c_2, view: View) {}
    }
}
