// Stand-in for a renamed media3 PreacquiredSessionReference (library internal).
package f1

import android.os.Looper
import androidx.media3.common.Format

class g_2(@JvmField val e: Manager, @JvmField val b: Any?) {
    @JvmField var d: Boolean = false
    @JvmField var c: Any? = null

    // The DRM session manager: p is its reference count, t its playback looper.
    open class Manager {
        @JvmField var p: Int = 0
        @JvmField var t: Looper? = null
        @JvmField val n: MutableCollection<Any?> = ArrayList()

        open fun e(looper: Looper, eventDispatcher: Any?, format: Format?, shouldReleasePreacquired: Boolean): Any? = null
    }
}
