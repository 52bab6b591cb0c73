/*
 * Routes clicks on the delete screen by action code: 0 goes back, 1 opens the delete sheet for the
 * saved model, and any other code dismisses that sheet.
 */
package com.zallenia.color.call.wallpaper.cool.ui.savedDelete

import android.view.View
import androidx.navigation.fragment.findNavController

class DeleteOptionListener(
    private val fragment: DeleteThemeFragment, private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            DEFAULT_CODE -> fragment.findNavController().navigateUp()
            // Nothing happens while savedModel is still null.
            DELETE_FRAGMENT -> fragment.savedModel?.let { fragment.showDeleteDialog(it) }
            else -> fragment.deleteDialog.dismiss()
        }
    }

    companion object {
        private const val DELETE_FRAGMENT = 1
        private const val DEFAULT_CODE = 0
    }
}
