// Stand-in for a renamed Glide FrameWaiter (library internal).
package com.bumptech.glide.manager

import android.app.Activity

interface i_2 {
    fun a(activity: Activity)
}
