// Stand-ins for a renamed media3 ProgressiveMediaPeriod and its seek-map wrapper (library internals).
package j1

import androidx.media3.common.C
import androidx.media3.extractor.ForwardingSeekMap
import androidx.media3.extractor.SeekMap

open class ProgressiveMediaPeriod(@JvmField val listener: Listener) {
    lateinit var seekMap: SeekMap
    @JvmField var icyHeaders: Any? = null
    @JvmField var durationUs: Long = C.TIME_UNSET
    @JvmField var isLive: Boolean = false
    @JvmField var isLengthKnown: Boolean = false
    @JvmField var dataType: Int = 1
    @JvmField var prepared: Boolean = false

    open fun maybeFinishPrepare() {}

    fun interface Listener {
        fun onSourceInfoRefreshed(durationUs: Long, isSeekable: Boolean, isLive: Boolean)
    }
}

// Keeps the wrapped seek map but reports the period's known duration.
class PeriodDurationSeekMap(private val period: ProgressiveMediaPeriod, seekMap: SeekMap) : ForwardingSeekMap(seekMap) {
    override fun getDurationUs(): Long = period.durationUs
}
