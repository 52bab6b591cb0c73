// Stand-in for a renamed media3 playlist timeline (library internal): one timeline per item.
package androidx.media3.exoplayer

import androidx.media3.common.a1_2

class j1_2(@JvmField val timelines: Array<a1_2>) : a1_2() {
    override fun isEmpty(): Boolean = timelines.all { it.isEmpty() }
}
