package com.zallenia.color.call.wallpaper.cool.ui.applied

import android.view.View
import androidx.navigation.fragment.findNavController
import com.zallenia.color.call.wallpaper.cool.R

class AppliedClickListener(
    private val fragment: AppliedSuccessfulFragment,
    private val actionType: Int
) : View.OnClickListener {

    /**
     * actionType 0 pops the back stack; any other value opens callThemeFragment with
     * no arguments or options.
     */
    override fun onClick(view: View) {
        when (actionType) {
            0 -> fragment.apply {
                findNavController().popBackStack()
            }
            else -> fragment.apply {
                findNavController()
                    .navigate(R.id.callThemeFragment, null, null)
            }
        }
    }
}
