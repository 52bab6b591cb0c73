/*
 * Drives the subscription screen's buttons; the action number fixed at construction decides what a
 * click does. Actions 1 and 2 store the weekly or yearly product id on the fragment and swap the
 * two buttons' backgrounds so the selected one is green. Action 3 starts the product query, 0
 * navigates up, and 4, 5 and every other value open an external page in a viewer app.
 */
package com.zallenia.color.call.wallpaper.cool.ui.inApp

import android.content.Intent
import android.view.View
import androidx.core.net.toUri
import androidx.navigation.fragment.findNavController
import com.zallenia.color.call.wallpaper.cool.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubscriptionClickListener(val fragment: SubscriptionFragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Any value outside 0 to 5 falls to the else branch, which opens the terms page.
        when (action) {
            1 -> {
                fragment.productId = "one_week_subscription"
                fragment.binding.weekButton.setBackgroundResource(R.drawable.btn_green_simple)
                fragment.binding.yearButton.setBackgroundResource(R.drawable.btn_simple)
            }

            2 -> {
                fragment.productId = "one_year_subscription"
                fragment.binding.weekButton.setBackgroundResource(R.drawable.btn_simple)
                fragment.binding.yearButton.setBackgroundResource(R.drawable.btn_green_simple)

            }

            3 -> {
                // queryProducts runs on the IO dispatcher in a new scope that is not tied
                // to the fragment's lifecycle.
                CoroutineScope(Dispatchers.IO).launch {
                    fragment.queryProducts()
                }
            }

            4 -> {
                // runCatching swallows any failure from building or starting the intent, and the
                // resolveActivity check skips the start when no installed app can handle the page.
                runCatching {
                    fragment.activity?.let { fa ->
                        Intent(
                            Intent.ACTION_VIEW, "https://apps.example/web/policy".toUri()
                        ).apply {
                            if (resolveActivity(fa.packageManager) != null) {
                                fragment.startActivity(this)
                            }
                        }
                    }
                }
            }

            // Opens the store's account subscriptions page, guarded the same way as action 4.
            5 -> {
                runCatching {
                    fragment.activity?.let { fa ->
                        Intent(
                            Intent.ACTION_VIEW,
                            "https://play.google.com/store/account/subscriptions".toUri()
                        ).apply {
                            if (resolveActivity(fa.packageManager) != null) {
                                fragment.startActivity(this)
                            }
                        }
                    }
                }
            }

            // Returns to the previous destination in the navigation graph.
            0 -> {
                fragment.findNavController().navigateUp()
            }
            else ->{
                runCatching {
                    fragment.activity?.let { fa ->
                        Intent(
                            Intent.ACTION_VIEW,
                            "https://apps.example/web/termmsandconditions".toUri()
                        ).apply {
                            if (resolveActivity(fa.packageManager) != null) {
                                fragment.startActivity(this)
                            }
                        }
                    }
                }
            }
        }
    }


}
