// Stand-in for a renamed media3 PreacquiredSessionReference (library internal).
package f1

import android.os.Looper
import androidx.media3.common.Format

class g_2(@JvmField val manager: Manager, @JvmField val eventDispatcher: Any?) {
    @JvmField var isReleased: Boolean = false
    @JvmField var session: Any? = null

    // The DRM session manager: prepareCallsCount is its reference count, playbackLooper its
    // playback looper.
    open class Manager {
        @JvmField var prepareCallsCount: Int = 0
        @JvmField var playbackLooper: Looper? = null
        @JvmField val preacquiredSessionReferences: MutableCollection<Any?> = ArrayList()

        open fun acquireSession(looper: Looper, eventDispatcher: Any?, format: Format?, shouldReleasePreacquired: Boolean): Any? = null
    }
}
