// Stand-in for a renamed ExoPlayer 2 Format (library internal): m is the sample MIME type.
package com.google.android.exoplayer2

class e0_2(@JvmField val m: String?)
