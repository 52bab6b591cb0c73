/*
 * A singleton Boolean callback whose invoke ignores its argument.
 */
package com.zallenia.color.call.wallpaper.cool.ui.dashboard.theme

internal object ThemeDiffAdapterOnBindViewHolder1 : Function1<Boolean, Unit> {


    override fun invoke(p1: Boolean): Unit {

    }
}
