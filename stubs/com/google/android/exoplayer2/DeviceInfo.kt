// Stand-in for ExoPlayer 2 DeviceInfo (library internal, not served here).
package com.google.android.exoplayer2

class DeviceInfo
