// Stand-in for ExoPlayer 2 DrmInitData (com.google.android.exoplayer 2.x is not served).
package com.google.android.exoplayer2.drm

import android.os.Parcel

class DrmInitData(parcel: Parcel)
