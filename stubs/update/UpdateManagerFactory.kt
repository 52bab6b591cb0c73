// Stand-in for the renamed Play in-app update factory the splash calls (= AppUpdateManagerFactory).
package update

import android.content.Context
import app.util.gl.AppUpdateManagerImpl

object UpdateManagerFactory {
    @JvmStatic
    fun create(context: Context): AppUpdateManagerImpl = AppUpdateManagerImpl(context)
}
