// Stand-in for the renamed Play in-app update factory the splash calls (= AppUpdateManagerFactory).
package update

import android.content.Context
import app.util.gl.f_2

object UpdateManagerFactory {
    @JvmStatic
    fun create(context: Context): f_2 = f_2(context)
}
