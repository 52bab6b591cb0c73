// Stand-in for a renamed text-view typeface helper (library internal): O applies a loaded font.
package k4

import android.graphics.Typeface
import android.widget.TextView

class e0_2(@JvmField val view: TextView?) {
    fun O(typeface: Typeface?) {
        view?.typeface = typeface
    }
}
