// Stand-in for Glide's FrameWaiter (package-private in the library).
package com.bumptech.glide.manager

import android.app.Activity

interface i_2 {
    fun registerSelf(activity: Activity)
}
