// Stand-in for a renamed media3 Timeline.Period (library internal), only the members called.
package androidx.media3.common

open class y0_2 {
    @JvmField
    var e: Long = 0L
}
