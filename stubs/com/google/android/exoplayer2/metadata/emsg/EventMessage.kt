// Stand-in for ExoPlayer 2 EventMessage (com.google.android.exoplayer 2.x is not served).
package com.google.android.exoplayer2.metadata.emsg

import android.os.Parcel

class EventMessage(parcel: Parcel)
