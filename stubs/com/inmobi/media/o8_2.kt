// Stand-ins for a renamed InMobi click handler and its listener (ad SDK, not rebuilt): the click does nothing.
package com.inmobi.media

import android.view.View

class c8_2

class o8_2 {
    companion object {
        fun onClick(target: o8_2, listener: c8_2, view: View?) {}
    }
}
