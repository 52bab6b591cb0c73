/*
 * Handles taps that switch the theme preview between showing its controls and hiding them. The
 * order of constructor arguments fixes the mode: (binding, fragment) gives action 1 and (fragment,
 * binding) gives action 0. Action 0 hides the banner, included layout and both buttons and shows
 * tapLayout while applyEnabled is true; otherwise it animates the buttons back. Action 1 hides
 * tapLayout and animates the buttons back. Both modes then run the fragment's two slide helpers on
 * the views of the passed binding, while the hides go through fragment.binding.
 */
package com.zallenia.color.call.wallpaper.cool.ui.themePreview

import android.view.View
import app.binding.ThemePreviewBinding
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.utils.WallpaperCacheUtils
import com.zallenia.color.call.wallpaper.cool.utils.hideWithAnimation
import com.zallenia.color.call.wallpaper.cool.utils.makeGone
import com.zallenia.color.call.wallpaper.cool.utils.makeVisible

class PreviewTapListener: View.OnClickListener {
    private val action: Int
    private lateinit var fragment: ThemePreviewFragment
    private lateinit var binding: ThemePreviewBinding

    constructor(binding: ThemePreviewBinding, fragment: ThemePreviewFragment) {
        action = 1
        this.binding = binding
        this.fragment = fragment
    }

    constructor(fragment: ThemePreviewFragment, binding: ThemePreviewBinding){
        action = 0
        this.fragment = fragment
        this.binding = binding
    }

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                if (fragment.applyEnabled) {
                    WallpaperCacheUtils.logEvent("prw_temp_${fragment.categoryAll}")
                    // Until something sets applyEnabled again, later taps in this mode take the
                    // else branch and restore the buttons instead.
                    fragment.applyEnabled = false
                    // Each hide needs a context, so a detached fragment skips them while tapLayout
                    // is still made visible.
                    fragment.context?.let {
                        hideWithAnimation(
                            it,
                            fragment.binding.bannerLayout,
                            R.anim.slide_down
                        )
                    }
                    fragment.context?.let {
                        hideWithAnimation(
                            it,
                            fragment.binding.includedLayout.root,
                            R.anim.slide_up
                        )
                    }
                    fragment.context?.let { hideWithAnimation(it, fragment.binding.previewBtn, R.anim.slide_up) }
                    fragment.context?.let { hideWithAnimation(it, fragment.binding.applyButton, R.anim.slide_down) }
                    fragment.binding.tapLayout.makeVisible()
                } else {
                    fragment.animateButtons()
                }

                fragment.slideRelativeLayout(binding.linearLayout2)
                fragment.slideLayout(binding.textLayout)
            }
            else -> {
                binding.tapLayout.makeGone()
                fragment.animateButtons()
                fragment.slideRelativeLayout(binding.linearLayout2)
                fragment.slideLayout(binding.textLayout)
            }
        }
    }
}
