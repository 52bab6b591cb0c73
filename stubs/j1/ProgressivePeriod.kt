// Stand-ins for a renamed media3 ProgressiveMediaPeriod and its seek-map wrapper (library internals).
package j1

import p1.a0_2

open class r0_2(@JvmField val h: Listener) {
    lateinit var A: a0_2
    @JvmField var t: Any? = null
    @JvmField var B: Long = -9223372036854775807L
    @JvmField var C: Boolean = false
    @JvmField var H: Boolean = false
    @JvmField var D: Int = 1
    @JvmField var x: Boolean = false

    open fun n() {}

    fun interface Listener {
        fun t(durationUs: Long, isSeekable: Boolean, isLive: Boolean)
    }
}

// Keeps the wrapped seek map but reports the period's known duration.
class m0_2(private val period: r0_2, private val seekMap: a0_2) : a0_2 by seekMap {
    override fun getDurationUs(): Long = period.B
}
