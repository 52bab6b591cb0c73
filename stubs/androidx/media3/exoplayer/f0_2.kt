// Stand-in for a renamed media3 media-source holder (library internal): b is its timeline.
package androidx.media3.exoplayer

import androidx.media3.common.a1_2

class f0_2(@JvmField var b: a1_2)
