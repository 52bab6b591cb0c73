// Stand-ins for ExoPlayer 2 FLAC metadata entries (com.google.android.exoplayer 2.x is not served).
package com.google.android.exoplayer2.metadata.flac

import android.os.Parcel

class PictureFrame(parcel: Parcel)

class VorbisComment(parcel: Parcel)
