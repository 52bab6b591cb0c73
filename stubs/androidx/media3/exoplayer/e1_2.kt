// Stand-in for a renamed media3 PlaybackInfo (library internal), only the members called.
package androidx.media3.exoplayer

import androidx.media3.common.a1_2

class e1_2(
    @JvmField val a: a1_2 = a1_2(),
    @JvmField val b: PeriodId = PeriodId(null),
    @JvmField val d: Long = 0L,
    @JvmField val r: Long = 0L,
) {
    // isAd() tells whether the period is an ad group.
    data class PeriodId(@JvmField val periodUid: Any?, @JvmField val adGroup: Int = -1) {
        fun isAd(): Boolean = adGroup != -1
    }
}
