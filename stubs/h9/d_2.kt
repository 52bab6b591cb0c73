// Stand-in for a renamed Material clear-text end-icon delegate (library internal).
package h9

import android.widget.EditText

open class d_2(@JvmField var i: EditText?) {
    open fun q() {}

    open fun t(visible: Boolean) {}
}
