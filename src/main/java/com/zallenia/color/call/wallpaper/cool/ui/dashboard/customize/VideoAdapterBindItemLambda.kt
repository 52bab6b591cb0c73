/*
 * No-op error callback that ignores the Throwable it receives.
 */
package com.zallenia.color.call.wallpaper.cool.ui.dashboard.customize

private object VideoAdapterBindItemLambda : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {}
}
