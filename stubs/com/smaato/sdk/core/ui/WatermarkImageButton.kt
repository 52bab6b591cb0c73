// Stand-in for Smaato WatermarkImageButton (ad SDK, not rebuilt): its click handler.
package com.smaato.sdk.core.ui

import android.view.View

class WatermarkImageButton {
    companion object {
        fun onClick(target: WatermarkImageButton, view: View) {}
    }
}
