// Stand-in for the Smaato progress view (ad SDK, not rebuilt): its click handler does nothing.
package com.smaato.sdk.core.ui

import android.view.View

class ProgressView {
    companion object {
        @JvmStatic
        fun onClick(view: View?) {}
    }
}
