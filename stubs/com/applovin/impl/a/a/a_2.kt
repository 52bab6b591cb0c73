// Stand-in for a renamed AppLovin click handler (ad SDK, not rebuilt).
package com.applovin.impl.a.a

import android.view.View

class a_2 {
    companion object {
        fun onClick(target: a_2, view: View) {}
    }
}
