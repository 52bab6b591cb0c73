// Stand-in for a renamed media3 helper (library internal), only the members called.
package androidx.media3.common

import android.widget.RelativeLayout

class b1_2 {
    companion object {
        fun c(width: Int, height: Int, rule: Int): RelativeLayout.LayoutParams {
            val params = RelativeLayout.LayoutParams(width, height)
            params.addRule(rule)
            return params
        }
    }
}
