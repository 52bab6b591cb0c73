/*
 * Confirms the language choice: it logs an event, saves the shared name and code under
 * languageByNameKey and languageKey, opens DashboardMainActivity and finishes the host activity.
 * The name and code come from Ref holders shared with ChooseLanguageFragment's adapter callback,
 * so the values saved are the latest pick at click time.
 */
package com.zallenia.color.call.wallpaper.cool.ui.language

import android.content.Context
import android.content.Intent
import android.view.View
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.DashboardMainActivity
import com.zallenia.color.call.wallpaper.cool.utils.AppUtils
import com.zallenia.color.call.wallpaper.cool.utils.WallpaperCacheUtils
import com.zallenia.color.call.wallpaper.cool.utils.showShortToast
import kotlin.jvm.internal.Ref

class NextButtonClickListener(
    val fragment: ChooseLanguageFragment,
    val context: Context,
    val nameLang: Ref.ObjectRef<String>,
    val code: Ref.ObjectRef<String>
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (view.isEnabled) {
            WallpaperCacheUtils.logEvent("Select_Language_Next")
            fragment.activity?.let { activity ->
                AppUtils.saveString(activity, "languageByNameKey", this.nameLang.element)
                AppUtils.saveString(activity, "languageKey", this.code.element)
            }
            Intent(fragment.activity, DashboardMainActivity::class.java).apply {
                // CHECK_INTENT_FROM is 22 when isOnboardingShown is saved as true, and 11
                // otherwise, including when the fragment has no context.
                putExtra(
                    "CHECK_INTENT_FROM", if (fragment.context?.let { ctx ->
                            AppUtils.fetchBoolean(ctx, "isOnboardingShown", false)
                        } == true
                    ) 22 else 11
                )
            }.run {
                fragment.startActivity(this)

            }
            fragment.activity?.finish()
        } else {
            showShortToast(context, "Please select Language First")
        }
    }
}
