/*
 * Closes the loading dialog if it is still showing, then hands the dismiss flag to the theme
 * flow's callback.
 */
package com.zallenia.color.call.wallpaper.cool.ads

class MaxInterstitialThemeDismissCallback(private val dialog: AdLoadingDialog,private  val adLoadCallback: (Boolean) -> Unit) : Function1<Boolean, Unit> {

    override fun invoke(dismiss: Boolean) {
        if (dialog.isShowing) dialog.dismiss()
        adLoadCallback.invoke(dismiss)
    }
}
