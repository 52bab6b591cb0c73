/*
 * Handles clicks on the settings screen, choosing the behaviour by the action code given at
 * construction, so one class serves every button. Codes 0 to 5 navigate or open external intents.
 * Code 6 builds and shows the rating bottom sheet and wires its buttons back to this class with
 * codes 7 and 8. Any other code submits the rating. The rating flow uses fragment fields:
 * ratingBottomSheetDialog and ratingDialogBinding, set by code 6, and selectedRating, set by
 * RatingChangeListener. Codes 7 and 8 therefore expect code 6 to have run first.
 */
package settingslisteners

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.RatingBar
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import app.binding.MyDesignBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ui.setting.SettingFragment

class SettingClickListener(val settingFragment: SettingFragment,val action:Int):
    View.OnClickListener {
    override fun onClick(v: View?) {
        with(settingFragment){
            when(action){
                // Back
                0 ->{
                    findNavController().navigateUp()
                }
                // Language selection
                1 ->{
                    findNavController().navigate(R.id.chooseLanguageFragment)
                }
                // Subscription
                2 ->{
                    findNavController().navigate(R.id.subscriptionFragment)
                }
                // Policy page
                3 ->{
                    // runCatching swallows any exception from building or starting the intent, so
                    // a failed launch does nothing instead of crashing. resolveActivity skips the
                    // start when no app can handle the URL.
                    runCatching {
                        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.example/web/policy"))

                        // Check if there is an app that can handle the intent
                        if (browserIntent.resolveActivity(requireContext().packageManager) != null) {
                            startActivity(browserIntent)
                        }
                    }
                }

                // Share
                4 ->{
                  runCatching {
                      val share = Intent()
                      share.action = Intent.ACTION_SEND
                      // The shared text ends with this app's own package name taken from the
                      // context.
                      share.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=" + requireContext().packageName)
                      share.type = "text/plain"

                      if (share.resolveActivity(requireContext().packageManager) != null) {
                          startActivity(share)
                      }
                  }
                }
                // Policy page
                5 ->{
                    runCatching {
                        // Behaves the same as code 3.
                        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.example/web/policy"))

                        // Check if there is an app that can handle the intent
                        if (browserIntent.resolveActivity(requireContext().packageManager) != null) {
                            startActivity(browserIntent)
                        }
                    }
                }
                // Rating dialog
                6 ->{
                    // A new dialog and binding replace the fragment's previous ones on every
                    // click, so later codes 7 and 8 act on the latest sheet.
                    ratingBottomSheetDialog = BottomSheetDialog(requireContext())
                    val view = LayoutInflater.from(requireContext()).inflate(R.layout.rating_dialog, null, false)
                    // Bind the views of the rating dialog
                    ratingDialogBinding = MyDesignBinding.bind(view)
                    ratingBottomSheetDialog.setContentView(ratingDialogBinding.root)
                    ratingBottomSheetDialog.show()
                    (ratingDialogBinding.buttonLatter).setOnClickListener(SettingClickListener(this,7))
                    (ratingDialogBinding.ratingBar as RatingBar).onRatingBarChangeListener = RatingChangeListener(this)
                    (ratingDialogBinding.buttonRateUs as MaterialButton).setOnClickListener(SettingClickListener(this,8))
                }

                // Rating dialog: later
                7->{
                    ratingBottomSheetDialog.dismiss()
                }

                // Rating dialog: submit
                else->{

                    // selectedRating is the whole-star rating from RatingChangeListener. 0 shows
                    // the toast, 1 to 3 (or anything negative) only dismisses, and 4 or more opens
                    // the store. For example, 3.5 stars becomes 3 and just dismisses.
                    when(selectedRating){
                        0->{
                            Toast.makeText(
                                requireContext(),
                                "\"Please select rating out of five!\"",
                                Toast.LENGTH_SHORT).show()
                        }
                        in Int.MIN_VALUE..3 ->{
                            ratingBottomSheetDialog.dismiss()
                        }
                        else->{
                            try {
                                // The store scheme is tried first. An ActivityNotFoundException,
                                // thrown either by the resolve check or by startActivity, makes
                                // the web prefix the second attempt.
                                val intent = buildAppIntent("market://details?id=")
                                if (intent.resolveActivity(requireContext().packageManager) != null) {
                                    startActivity(intent)
                                } else {
                                    // No store app: the web page below takes over.
                                    throw ActivityNotFoundException()
                                }
                            } catch (anfe: ActivityNotFoundException) {
                                val intent = buildAppIntent("https://play.google.com/store/apps/details?id=")
                                if (intent.resolveActivity(requireContext().packageManager) != null) {
                                    startActivity(intent)
                                }
                            }
                            // The dialog is dismissed after either launch attempt, whether or not
                            // an app was found.
                            ratingBottomSheetDialog.dismiss()
                        }
                    }
                }
            }
        }
    }
}
