/*
 * No-op callback that ignores its Boolean load flag.
 */
package com.zallenia.color.call.wallpaper.cool.ui.dashboard.customize

private object GifAdapterOnBindLambda : Function1<Boolean, Unit> {
    override fun invoke(isLoaded: Boolean) {}
}
