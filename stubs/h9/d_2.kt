// Stand-in for a renamed Material clear-text end-icon delegate (library internal).
package h9

import android.widget.EditText

open class d_2(@JvmField var editText: EditText?) {
    open fun refreshIconState() {}

    open fun animateIcon(show: Boolean) {}
}
