/*
 * Loads an animation resource and starts it on the given view, with an AnimationEndListener
 * attached to handle the view once the animation ends.
 */
package com.zallenia.color.call.wallpaper.cool.utils

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils

class HideViewWithAnimLambda(private val context: Context, private val anim: Int, private val view: View) {
    suspend operator fun invoke(){
        val animation = AnimationUtils.loadAnimation(
            context,
            anim
        )
        animation.setAnimationListener(AnimationEndListener(view, 2))
        view.startAnimation(animation)
    }
}
