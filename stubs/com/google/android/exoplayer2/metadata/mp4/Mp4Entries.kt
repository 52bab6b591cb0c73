// Stand-ins for ExoPlayer 2 MP4 metadata entries (com.google.android.exoplayer 2.x is not served).
package com.google.android.exoplayer2.metadata.mp4

import android.os.Parcel

class MdtaMetadataEntry(parcel: Parcel)

class MotionPhotoMetadata(parcel: Parcel)

class SmtaMetadataEntry(parcel: Parcel)
