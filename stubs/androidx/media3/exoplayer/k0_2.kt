// Stand-in for a renamed media3 PlaybackInfoUpdate (library internal).
package androidx.media3.exoplayer

class k0_2(@JvmField val h: Any) {
    @JvmField var c: Int = 0
    @JvmField var d: Boolean = false
    @JvmField var e: Int = 0
    @JvmField var f: Boolean = false
    @JvmField var g: Int = 0
}
