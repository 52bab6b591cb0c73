// Stand-in for a renamed media3 player component listener (library internal): b is its player.
package androidx.media3.exoplayer

class d0_2(@JvmField val b: h0_2)
