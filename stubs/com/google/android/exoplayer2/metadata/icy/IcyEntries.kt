// Stand-ins for ExoPlayer 2 ICY metadata entries (com.google.android.exoplayer 2.x is not served).
package com.google.android.exoplayer2.metadata.icy

import android.os.Parcel

class IcyHeaders(parcel: Parcel)

class IcyInfo(parcel: Parcel)
