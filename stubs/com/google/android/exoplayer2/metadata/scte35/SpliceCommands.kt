// Stand-ins for ExoPlayer 2 SCTE-35 splice commands (com.google.android.exoplayer 2.x is not served).
package com.google.android.exoplayer2.metadata.scte35

import android.os.Parcel

class PrivateCommand(parcel: Parcel)

class SpliceInsertCommand(parcel: Parcel)

class SpliceNullCommand

class SpliceScheduleCommand(parcel: Parcel)
