// Stand-in for a renamed Material password-toggle end-icon delegate (library internal).
package h9

import android.widget.EditText

open class t_2(@JvmField var editText: EditText?) {
    open fun refreshIconState() {}
}
