/*
 * Stores each rating change in the fragment as a whole number, dropping the fraction, so 4.5
 * becomes 4.
 */
package settingslisteners

import android.widget.RatingBar
import com.zallenia.color.call.wallpaper.cool.ui.setting.SettingFragment

class RatingChangeListener(val settingFragment: SettingFragment):
    RatingBar.OnRatingBarChangeListener  {
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        settingFragment.selectedRating = rating.toInt()
    }
}
