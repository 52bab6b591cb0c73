// Stand-in for ExoPlayer 2 Metadata (com.google.android.exoplayer 2.x is not served).
package com.google.android.exoplayer2.metadata

import android.os.Parcel

class Metadata(parcel: Parcel)
