// Stand-in for a renamed Material dropdown end-icon delegate (library internal).
package h9

import android.widget.AutoCompleteTextView

open class j_2(@JvmField val h: AutoCompleteTextView) {
    @JvmField
    var m: Boolean = false

    // Toggles the dropdown.
    open fun u() {
        if (h.isPopupShowing) h.dismissDropDown() else h.showDropDown()
        t(h.isPopupShowing)
    }

    open fun t(showing: Boolean) {
        m = showing
    }
}
