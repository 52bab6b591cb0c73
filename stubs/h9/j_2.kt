// Stand-in for a renamed Material dropdown end-icon delegate (library internal).
package h9

import android.widget.AutoCompleteTextView

open class j_2(@JvmField val autoCompleteTextView: AutoCompleteTextView) {
    @JvmField
    var dropdownPopupDirty: Boolean = false

    // Toggles the dropdown.
    open fun showHideDropdown() {
        if (autoCompleteTextView.isPopupShowing) {
            autoCompleteTextView.dismissDropDown()
        } else {
            autoCompleteTextView.showDropDown()
        }
        setEndIconChecked(autoCompleteTextView.isPopupShowing)
    }

    open fun setEndIconChecked(showing: Boolean) {
        dropdownPopupDirty = showing
    }
}
