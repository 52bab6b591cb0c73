// Stand-ins for Smaato native-ad renderer click handlers (ad SDK, not rebuilt).
package com.smaato.sdk.nativead.view

import android.view.View

class NativeAdRendererImpl {
    companion object {
        fun onClick(target: NativeAdRendererImpl, view: View) {}
    }
}

object RendererHelper {
    // A click on the view runs the given action.
    @JvmStatic
    fun onClick(view: View, action: Runnable) {
        action.run()
    }
}
