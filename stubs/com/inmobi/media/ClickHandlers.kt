// Stand-ins for renamed InMobi click handlers (ad SDK, not rebuilt).
package com.inmobi.media

import android.view.View

class i9_2 {
    companion object {
        fun onClick(target: i9_2, view: View) {}
    }
}

class s4_2 {
    companion object {
        fun onClick(target: s4_2, view: View) {}
    }
}

class u7_2 {
    companion object {
        fun onClick(target: u7_2, view: View) {}
    }
}
