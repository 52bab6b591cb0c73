// Stand-ins for ExoPlayer 2 ID3 frames (com.google.android.exoplayer 2.x is not served).
package com.google.android.exoplayer2.metadata.id3

import android.os.Parcel

/**
 * Ignores the parcel; ExoPlayer frames read fields from it.
 */
class ApicFrame(parcel: Parcel)

class BinaryFrame(parcel: Parcel)

class ChapterFrame(parcel: Parcel)

class ChapterTocFrame(parcel: Parcel)

class CommentFrame(parcel: Parcel)

class GeobFrame(parcel: Parcel)

class InternalFrame(parcel: Parcel)

class MlltFrame(parcel: Parcel)

class PrivFrame(parcel: Parcel)

class UrlLinkFrame(parcel: Parcel)

class TextInformationFrame(id: String, description: String?, values: List<String>)
