/*
 * Disables the view, calls makeVisible and then starts the loaded animation on it, with an
 * AnimationEndListener attached for when it ends.
 */
package com.zallenia.color.call.wallpaper.cool.utils

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils

class ShowViewWithAnimLambda(private val view: View, private val context: Context, private val anim: Int) {
    suspend operator fun invoke(){
        // The view is disabled before it appears, so it does not respond while it animates in.
        view.isEnabled = false
        view.makeVisible()
        val animation = AnimationUtils.loadAnimation(context, anim)
        animation.setAnimationListener(AnimationEndListener(view, 3))
        view.startAnimation(animation)
    }
}
