/*
 * Handles two buttons that act on the item at fragment.lastVisiblePosition in
 * fragment.wallpaperList. Mode 0 navigates to the theme preview for that item. Mode 1 logs an
 * apply event, copies the item's background, connect and disconnect into savedListModel, and opens
 * the wallpaper target chooser for its background.
 */
package com.zallenia.color.call.wallpaper.cool.ui.themePreview

import android.view.View
import androidx.navigation.fragment.findNavController
import app.binding.AppliedSuccessfulBinding
import com.zallenia.color.call.wallpaper.cool.models.SavedListModel
import com.zallenia.color.call.wallpaper.cool.utils.WallpaperCacheUtils
import com.zallenia.color.call.wallpaper.cool.utils.navigateSafely
import com.zallenia.color.call.wallpaper.cool.utils.showShortToast

/**
 * The two public constructors differ only in argument order: binding first gives mode 0, and
 * fragment first gives mode 1.
 */
class ThemeApplyClickListener private constructor(val mode : Int, val fragment: ThemeListFragment, val binding: AppliedSuccessfulBinding) : View.OnClickListener  {

    constructor(binding: AppliedSuccessfulBinding, fragment: ThemeListFragment) : this(0,
        fragment = fragment, binding = binding)

    constructor( fragment: ThemeListFragment, binding: AppliedSuccessfulBinding) : this(1,
        fragment = fragment, binding = binding)

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // An out-of-range lastVisiblePosition or a failed navigation is swallowed by
                // runCatching, so the tap then does nothing.
                runCatching {
                    val directions = ActionThemeListToThemePreviewAction(fragment.wallpaperList[fragment.lastVisiblePosition])
                    fragment.findNavController().navigateSafely(directions)
                }
            }
            else -> {
                WallpaperCacheUtils.logEvent("apply_temp_${fragment.defaultCategory}")
                runCatching {
                    fragment.apply {
                        // savedListModel is replaced before the background check, so it changes
                        // even when the chooser is not shown.
                        savedListModel = SavedListModel(
                            wallpaperList[lastVisiblePosition].background,
                            wallpaperList[lastVisiblePosition].connect,
                            wallpaperList[lastVisiblePosition].disconnect, null
                        )
                    }
                    (fragment.wallpaperList[fragment.lastVisiblePosition].background)?.let {
                        // A null background and an empty background both end in the same short
                        // toast instead of the chooser.
                        if (it.isNotEmpty())
                            fragment.showBottomSheetChoose(it)
                        else fragment.context?.showShortToast("Something Went Wrong! Try Again.")

                    } ?: fragment.context?.showShortToast("Something Went Wrong! Try Again.")
                }
            }
        }
    }

}
