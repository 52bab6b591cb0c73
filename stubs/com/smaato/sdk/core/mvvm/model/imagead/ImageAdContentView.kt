// Stand-in for the Smaato image ad view (ad SDK, not rebuilt): its click handler hands the click on.
package com.smaato.sdk.core.mvvm.model.imagead

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class ImageAdContentView(context: Context) : FrameLayout(context) {
    companion object {
        fun onClick(target: ImageAdContentView, listener: View.OnClickListener, view: View?) {
            listener.onClick(view)
        }
    }
}
