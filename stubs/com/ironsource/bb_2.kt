// Stand-in for a renamed ironSource click handler (ad SDK, not rebuilt): the click does nothing.
package com.ironsource

import android.view.View

class bb_2 {
    class b_2

    companion object {
        fun onClick(target: bb_2, listener: b_2, view: View?) {}
    }
}
