// Stand-in for ExoPlayer 2 AppInfoTable (com.google.android.exoplayer 2.x is not served).
package com.google.android.exoplayer2.metadata.dvbsi

class AppInfoTable(controlCode: Int, url: String)
