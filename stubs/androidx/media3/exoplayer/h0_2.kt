// Stand-in for a renamed media3 ExoPlayerImpl (library engine internals, not rebuilt): only the
// fields and calls that the merged dispatchers reach.
package androidx.media3.exoplayer

import androidx.media3.common.y0_2

open class h0_2 {
    @JvmField var B: Int = 0
    @JvmField var C: Int = 0
    @JvmField var D: Boolean = false
    @JvmField var E: Int = 0
    @JvmField var V: e1_2 = e1_2()
    @JvmField var W: Int = 0
    @JvmField var X: Long = 0L
    @JvmField val n: MutableList<Any?> = ArrayList()
    @JvmField val m: y0_2 = y0_2()
    @JvmField var q: Any? = null
    @JvmField var H: Any? = null
    @JvmField val k: Events = Events()

    open fun x(info: e1_2, reason: Int, discontinuityReason: Int, discontinuity: Boolean, ackCount: Int, positionUs: Long) {
        V = info
    }

    // Listener set: o(event, payload) sends one event.
    open class Events {
        open fun o(event: Int, payload: Any) {}
    }
}
