/*
 * Holds one onboarding page: drawable resource id, title and description.
 */
package com.zallenia.color.call.wallpaper.cool.ui.onBoarding

data class OnBoardingModel(
    val image: Int,
    val title: String,
    val desc: String,
)
