// Stand-in for a renamed ExoPlayer 2 DeviceInfo (library internal).
package com.google.android.exoplayer2

class l_2
