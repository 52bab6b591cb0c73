// Stand-in for a renamed media3 Timeline (library internal): an empty timeline by default.
package androidx.media3.common

open class a1_2 {
    open fun isEmpty(): Boolean = true

    open fun getPeriodByUid(uid: Any?, period: y0_2): y0_2 = period
}
