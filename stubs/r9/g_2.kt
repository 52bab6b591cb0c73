// Stand-in for an unidentified obfuscated library call made from BaseActivity.onCreate; it has no
// effect the app's jobs rely on, so here it does nothing.
package r9

import android.app.Activity

object g_2 {
    @JvmStatic
    fun f(activity: Activity) = Unit
}
