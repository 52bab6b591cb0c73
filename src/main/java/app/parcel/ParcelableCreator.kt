/*
 * Rebuilds media-metadata objects, a Bundle and a ParcelImpl from a Parcel, with the target type
 * chosen by the kind passed to the constructor. createFromParcel and newArray use the same
 * numbering, so one creator reads one type and makes arrays of that same type. Most branches hand
 * the parcel to the type's own Parcel constructor or CREATOR, so the parcel must hold that type's
 * fields in the order it reads them. Branches 6 and 21 read the fields here and pass them to
 * ordinary constructors, and 28 reads nothing.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable

import androidx.media3.extractor.metadata.scte35.TimeSignalCommand
import androidx.media3.extractor.metadata.vorbis.VorbisComment
import androidx.versionedparcelable.ParcelImpl

import com.google.android.exoplayer2.drm.DrmInitData
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable
import com.google.android.exoplayer2.metadata.emsg.EventMessage
import com.google.android.exoplayer2.metadata.flac.PictureFrame
import com.google.android.exoplayer2.metadata.flac.VorbisComment as ExoVorbisComment
import com.google.android.exoplayer2.metadata.icy.IcyHeaders
import com.google.android.exoplayer2.metadata.icy.IcyInfo
import com.google.android.exoplayer2.metadata.id3.ApicFrame
import com.google.android.exoplayer2.metadata.id3.BinaryFrame
import com.google.android.exoplayer2.metadata.id3.ChapterFrame
import com.google.android.exoplayer2.metadata.id3.ChapterTocFrame
import com.google.android.exoplayer2.metadata.id3.CommentFrame
import com.google.android.exoplayer2.metadata.id3.GeobFrame
import com.google.android.exoplayer2.metadata.id3.InternalFrame
import com.google.android.exoplayer2.metadata.id3.MlltFrame
import com.google.android.exoplayer2.metadata.id3.PrivFrame
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame
import com.google.android.exoplayer2.metadata.mp4.MdtaMetadataEntry
import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata
import com.google.android.exoplayer2.metadata.mp4.SmtaMetadataEntry
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand
import com.google.common.collect.ImmutableList

/**
 * kind is never range-checked: negative or unknown values fall to the else branches and are
 * handled as SpliceScheduleCommand.
 */
class ParcelableCreator(val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        // The library's creator (its constructor is private) reads the two longs in the order
        // the fields were written.
        0 -> TimeSignalCommand.CREATOR.createFromParcel(parcel)
        1 -> VorbisComment.CREATOR.createFromParcel(parcel)
        // The back-stack entry state is kept as a Bundle (the library class is internal).
        2 -> parcel.readBundle(javaClass.classLoader)!!
        3 -> ParcelImpl.CREATOR.createFromParcel(parcel)
        4 -> DrmInitData(parcel)
        5 -> Metadata(parcel)
        6 -> {
            // The string is written before the int
            val s = parcel.readString()!!
            // Kotlin evaluates arguments left to right, so calling readString() inline after
            // readInt() would read the int first; holding the string in s reads it first while the
            // constructor still takes the int first.
            AppInfoTable(parcel.readInt(), s)
        }
        7 -> EventMessage(parcel)
        8 -> PictureFrame(parcel)
        9 -> ExoVorbisComment(parcel)
        10 -> IcyHeaders(parcel)
        11 -> IcyInfo(parcel)
        12 -> ApicFrame(parcel)
        13 -> BinaryFrame(parcel)
        14 -> ChapterFrame(parcel)
        15 -> ChapterTocFrame(parcel)
        16 -> CommentFrame(parcel)
        17 -> GeobFrame(parcel)
        18 -> InternalFrame(parcel)
        19 -> MlltFrame(parcel)
        20 -> PrivFrame(parcel)
        // Reads go left to right: a non-null string, a nullable string, then a non-null string
        // array copied into an ImmutableList. For a parcel holding "a", null and ["x","y"], the
        // frame gets a two-item list, and a null first string or array makes !! throw.
        21 -> TextInformationFrame(parcel.readString()!!, parcel.readString(), ImmutableList.copyOf(parcel.createStringArray()!!))
        22 -> UrlLinkFrame(parcel)
        23 -> MdtaMetadataEntry(parcel)
        24 -> MotionPhotoMetadata(parcel)
        25 -> SmtaMetadataEntry(parcel)
        26 -> PrivateCommand(parcel)
        27 -> SpliceInsertCommand(parcel)
        // No fields are read for this kind, so any bytes written for it would stay unread in the
        // parcel.
        28 -> SpliceNullCommand()
        else -> SpliceScheduleCommand(parcel)
    }

    /**
     * The cast below is unchecked: each branch makes an array of the kind's own element type,
     * which passes as Array<Any?> because JVM arrays are covariant, yet storing another type in it
     * still throws ArrayStoreException. For kind 4 and size 3 the result is a DrmInitData array of
     * three nulls.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<TimeSignalCommand>(size)
        1 -> arrayOfNulls<VorbisComment>(size)
        2 -> arrayOfNulls<android.os.Bundle>(size)
        3 -> arrayOfNulls<ParcelImpl>(size)
        4 -> arrayOfNulls<DrmInitData>(size)
        5 -> arrayOfNulls<Metadata>(size)
        6 -> arrayOfNulls<AppInfoTable>(size)
        7 -> arrayOfNulls<EventMessage>(size)
        8 -> arrayOfNulls<PictureFrame>(size)
        9 -> arrayOfNulls<ExoVorbisComment>(size)
        10 -> arrayOfNulls<IcyHeaders>(size)
        11 -> arrayOfNulls<IcyInfo>(size)
        12 -> arrayOfNulls<ApicFrame>(size)
        13 -> arrayOfNulls<BinaryFrame>(size)
        14 -> arrayOfNulls<ChapterFrame>(size)
        15 -> arrayOfNulls<ChapterTocFrame>(size)
        16 -> arrayOfNulls<CommentFrame>(size)
        17 -> arrayOfNulls<GeobFrame>(size)
        18 -> arrayOfNulls<InternalFrame>(size)
        19 -> arrayOfNulls<MlltFrame>(size)
        20 -> arrayOfNulls<PrivFrame>(size)
        21 -> arrayOfNulls<TextInformationFrame>(size)
        22 -> arrayOfNulls<UrlLinkFrame>(size)
        23 -> arrayOfNulls<MdtaMetadataEntry>(size)
        24 -> arrayOfNulls<MotionPhotoMetadata>(size)
        25 -> arrayOfNulls<SmtaMetadataEntry>(size)
        26 -> arrayOfNulls<PrivateCommand>(size)
        27 -> arrayOfNulls<SpliceInsertCommand>(size)
        28 -> arrayOfNulls<SpliceNullCommand>(size)
        else -> arrayOfNulls<SpliceScheduleCommand>(size)
    } as Array<Any?>
}
