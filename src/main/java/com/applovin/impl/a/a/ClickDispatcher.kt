/*
 * Sends one click to one of twenty-three branches picked by an integer fixed at construction, so
 * one listener class can serve many views. Each instance pairs a target with a kind, and onClick
 * casts the target to the type that kind expects. Thirteen kinds pass the click to a static
 * onClick-style method of the target's type. The other ten act inline on text inputs, a dropdown
 * or navigation screens. Instances hold no shared state, so the only requirement is building each
 * one with a target that matches its kind.
 */
package com.applovin.impl.a.a

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.chartboost.sdk.impl.e6_2
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ui.avatars.AvatarFragment
import com.zallenia.color.call.wallpaper.cool.ui.backgrounds.BackgroundsFragment
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.customize.CustomizeFragment
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.customizeAll.CustomizeViewAllFragment
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.myDesign.MyDesignFragment
import com.zallenia.color.call.wallpaper.cool.ui.language.ChooseLanguageFragment
import com.zallenia.color.call.wallpaper.cool.ui.onBoarding.OnBoardingFragment
import com.zallenia.color.call.wallpaper.cool.utils.WallpaperCacheUtils
import com.inmobi.media.i9_2
import com.inmobi.media.s4_2
import com.inmobi.media.u7_2
import com.smaato.sdk.nativead.view.RendererHelper
import h9.j_2
import h9.t_2
import androidx.navigation.fragment.findNavController

/**
 * Click listener that forwards the click to the handler selected by [kind], acting on [target].
 */
class ClickDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

    /**
     * target must be of the type the matching branch casts to, or the click throws
     * ClassCastException; any kind outside 0 to 21 takes the final branch.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> a_2.onClick(target as a_2, view)
            1 -> com.applovin.impl.a.a.b.a.c_2.onClick(target as com.applovin.impl.a.a.b.a.c_2, view)
            2 -> com.applovin.mediation.nativeAds.MaxNativeAdView.onClick(target as com.applovin.mediation.nativeAds.MaxNativeAd, view)
            3 -> e6_2.onClick(target as e6_2, view)
            4 -> {
                val clearTextIcon = target as h9.d_2
                val pinInput = clearTextIcon.editText
                // With no editText set, the click does nothing and refreshIconState() is not called.
                if (pinInput != null) {
                    // The Editable is cleared in place. refreshIconState runs after the clear, so
                    // it sees the empty field.
                    pinInput.text?.clear()
                    clearTextIcon.refreshIconState()
                }
            }
            5 -> (target as j_2).showHideDropdown()
            6 -> {
                val passwordToggle = target as t_2
                val passwordInput = passwordToggle.editText
                if (passwordInput != null) {
                    // The cursor end is read before the transformation is swapped, because
                    // replacing transformationMethod can move the cursor; it is restored
                    // afterward. Example: with the cursor at 4 in a six-character field, the
                    // cursor is still at 4 after either toggle.
                    val cursorPos = passwordInput.selectionEnd
                    // A password mask is removed to show plain text. Any other state, including no
                    // transformation at all, gets the mask.
                    if (passwordToggle.editText?.transformationMethod is PasswordTransformationMethod) {
                        passwordToggle.editText?.transformationMethod = null
                    } else {
                        passwordToggle.editText?.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is -1 when there is no selection, and setSelection(-1) would be
                    // out of range, so only a non-negative position is restored.
                    if (cursorPos >= 0) {
                        passwordToggle.editText?.setSelection(cursorPos)
                    }
                    passwordToggle.refreshIconState()
                }
            }
            // Kinds 7, 10 and 12 go back one screen by popping the navigation back stack.
            // popBackStack does nothing and returns false when there is nothing to pop.
            7 -> (target as AvatarFragment).findNavController().popBackStack()
            8 -> (target as BackgroundsFragment).handleBackClick()
            9 -> CustomizeFragment.onRequestAllPermissionsClick(target as CustomizeFragment)
            10 -> (target as CustomizeViewAllFragment).findNavController().popBackStack()
            11 -> {
                val frag = target as MyDesignFragment
                // The event is logged before the call theme screen opens, so it is recorded even
                // if navigation then fails.
                WallpaperCacheUtils.logEvent("Create")
                frag.findNavController().navigate(R.id.callThemeFragment, null, null)
            }
            12 -> (target as ChooseLanguageFragment).findNavController().popBackStack()
            13 -> {
                val frag = target as OnBoardingFragment
                // currentItem is zero-based, so the event name uses the one-based page. On the
                // first page (item 0), the logged name is Onboarding_1_Next.
                WallpaperCacheUtils.logEvent(
                    "Onboarding_" + (frag.binding.onBoardingViewPager.currentItem + 1) + "_Next"
                )
                // With 3 pages, items 0 and 1 advance to the next page, and item 2 takes the else
                // branch.
                if ((frag.binding.onBoardingViewPager.currentItem + 1) < frag.mAdapter.getItemCount()) {
                    frag.binding.onBoardingViewPager.setCurrentItem(frag.binding.onBoardingViewPager.currentItem + 1)
                } else {
                    // On the last page the shown flag is saved with apply(), which writes in the
                    // background, before navigation. With no attached context the flag is skipped,
                    // but navigation still runs.
                    val context = frag.getContext()
                    if (context != null) {
                        val editor = context.getSharedPreferences("App_Preferences", Context.MODE_PRIVATE).edit()
                        editor.putBoolean("isOnboardingShown", true)
                        editor.apply()
                    }
                    frag.findNavController().navigate(R.id.callThemeFragment, null, null)
                }
            }
            14 -> i9_2.onClick(target as i9_2, view)
            15 -> s4_2.onClick(target as s4_2, view)
            16 -> u7_2.onClick(target as u7_2, view)
            17 -> com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate.onClick(target as com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate, view)
            18 -> com.smaato.sdk.core.ui.WatermarkImageButton.onClick(target as com.smaato.sdk.core.ui.WatermarkImageButton, view)
            19 -> com.smaato.sdk.interstitial.view.InterstitialAdActivity.onClick(target as com.smaato.sdk.interstitial.view.InterstitialAdActivity, view)
            20 -> com.smaato.sdk.nativead.view.NativeAdRendererImpl.onClick(target as com.smaato.sdk.nativead.view.NativeAdRendererImpl, view)
            // Only this kind passes the view first and treats the target as a plain Runnable.
            21 -> RendererHelper.onClick(view, target as Runnable)
            else -> com.smaato.sdk.richmedia.widget.ClosableView.onClick(target as com.smaato.sdk.richmedia.widget.ClosableView, view)
        }
    }
}
