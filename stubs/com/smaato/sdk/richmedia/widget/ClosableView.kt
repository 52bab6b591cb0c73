// Stand-in for Smaato ClosableView (ad SDK, not rebuilt): its close-click handler.
package com.smaato.sdk.richmedia.widget

import android.view.View

class ClosableView {
    companion object {
        fun onClick(target: ClosableView, view: View) {}
    }
}
