// Stand-in for Smaato SmaatoSdkViewDelegate (ad SDK, not rebuilt): its click handler.
package com.smaato.sdk.core.mvvm.view

import android.view.View

class SmaatoSdkViewDelegate {
    companion object {
        fun onClick(target: SmaatoSdkViewDelegate, view: View) {}
    }
}
