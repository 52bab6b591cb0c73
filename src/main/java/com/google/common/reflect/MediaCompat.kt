/*
 * Adapts Android media and file APIs to several interfaces at once, and [type], set at
 * construction but mutable, decides which model loader build returns. Files follow one path: open
 * yields a read-only ParcelFileDescriptor, initializeExtractor or initializeRetriever cast it and
 * hand its FileDescriptor to MediaExtractor or MediaMetadataRetriever, and close releases it.
 * Codec queries go straight to MediaCodecList, the secure-playback answer is fixed, and the disk
 * cache stores nothing. The companion's static helpers read no instance state.
 */
package com.google.common.reflect

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Path
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.os.ParcelFileDescriptor
import android.text.Editable
import android.text.Selection
import android.view.inputmethod.InputConnection
import androidx.datastore.preferences.protobuf.l_2
import androidx.datastore.preferences.protobuf.p0_2
import androidx.emoji2.text.EmojiSpan
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.media3.common.b1_2
import androidx.navigation.m_2
import androidx.navigation.n0_2
import androidx.navigation.r
import androidx.navigation.NavDestination
import com.bumptech.glide.load.model.FileLoader
import com.bumptech.glide.load.resource.bitmap.MediaInitializer
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Arrays
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject
import v4.FileModelLoader
import v4.FileOpener
import v4.ModelLoader
import v4.ModelLoaderFactory
import v4.MultiModelLoaderFactory
import v4.UriDelegatingLoader

/**
 * Multi-purpose implementation; the behaviour of some members depends on [type].
 */
class MediaCompat(@JvmField var type: Int, unused: Int) :
    l_2, p0_2, h1.CodecListCompat, extractor.SeekTimestampConverter, m.Function,
    t4.FileCache, ModelLoaderFactory, FileOpener, FileLoader.FileOpener<ParcelFileDescriptor>, MediaInitializer {

    /**
     * Fixes type at 19, and the no-argument constructor below fixes it at 4.
     */
    constructor(dummy: b1_2) : this(19, 0)

    constructor() : this(4, 0)

    /**
     * Keeps requestedType only when it is 8, 9 or 12 through 18 and falls back to 2 otherwise, so
     * 12 stays 12 while 5 or 10 become 2.
     */
    constructor(requestedType: Int) : this(when (requestedType) {
        8, 9, 12, 13, 14, 15, 16, 17, 18 -> requestedType
        else -> 2
    }, 0)

    @Throws(JSONException::class)
    constructor(responseJson: JSONObject, type: Int) : this(type, 0) {
        if (type == 22) {
            responseJson.getLong("startTimeMillis")
            responseJson.getLong("endTimeMillis")
        } else {
            responseJson.getInt("commitmentPaymentsCount")
            responseJson.optInt("subsequentCommitmentPaymentsCount")
        }
    }

    constructor(o: Any?) : this(10, 0)

    override fun apply(entry: Any?): Any? {
        val list = entry as List<*>?
        var result: ArrayList<Any?>? = null
        if (list != null) {
            result = ArrayList(list.size)
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                a0.Errors.raise(iterator.next())
                throw NullPointerException()
            }
        }
        return result
    }

    override fun teardown() {
        // no-op
    }

    /**
     * open, initializeExtractor, initializeRetriever and close all work on this class, so their data
     * must be a ParcelFileDescriptor.
     */
    override fun getDataClass() = ParcelFileDescriptor::class.java

    /**
     * Answers true only for the exact pair "secure-playback" and "video/avc"; capabilities are not
     * consulted, and with the literals on the left a null feature or mimeType simply yields false.
     */
    override fun isFeatureSupported(feature: String?, mimeType: String?, capabilities: MediaCodecInfo.CodecCapabilities?) =
        "secure-playback" == feature && "video/avc" == mimeType

    override fun isFeatureRequired(feature: String?, capabilities: MediaCodecInfo.CodecCapabilities?) = false

    override fun getCodecCount(): Int = MediaCodecList.getCodecCount()

    override fun getCodecInfoAt(index: Int): MediaCodecInfo =
        MediaCodecList.getCodecInfoAt(index)

    /**
     * Type 25 builds a FileModelLoader around a g4.Delegate tied to this instance; any other type
     * wraps the factory's Uri-to-ParcelFileDescriptor loader, so a null factory throws
     * NullPointerException in that branch.
     */
    override fun build(multiModelLoaderFactory: MultiModelLoaderFactory?): ModelLoader = when (type) {
        25 -> FileModelLoader(g4.Delegate(this, 16), 0)
        else -> UriDelegatingLoader(
            multiModelLoaderFactory!!.build(Uri::class.java, ParcelFileDescriptor::class.java),
            0
        )
    }

    /**
     * Read-only. Throws FileNotFoundException if the file cannot be opened; close closes the
     * returned descriptor.
     */
    @Throws(FileNotFoundException::class)
    override fun open(source: File?) =
        ParcelFileDescriptor.open(source, ParcelFileDescriptor.MODE_READ_ONLY)

    /**
     * Throws ClassCastException unless fd is a ParcelFileDescriptor, such as one from open; the
     * descriptor stays open and is released only through close, and initializeRetriever below
     * keeps the same contract.
     */
    @Throws(IOException::class)
    override fun initializeExtractor(extractor: MediaExtractor?, fd: Any?) {
        extractor!!.setDataSource((fd as ParcelFileDescriptor).fileDescriptor)
    }

    override fun timeUsToTargetTime(timeUs: Long) = timeUs

    override fun initializeRetriever(
        retriever: MediaMetadataRetriever,
        source: Any
    ) {
        retriever.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
    }

    @Throws(IOException::class)
    override fun close(data: ParcelFileDescriptor) {
        data.close()
    }

    /**
     * Every lookup misses, and put discards writes.
     */
    override fun get(key: com.bumptech.glide.load.Key?): File? = null

    override fun put(key: com.bumptech.glide.load.Key?, writer: com.bumptech.glide.load.engine.cache.DiskCache.Writer?) {
        // no-op
    }

    override fun g(bitmap: Bitmap?, pool: com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool?) {
        // no-op
    }

    override fun secureDecodersExplicit() = false

    /**
     * Returns y bytes starting at x; Arrays.copyOfRange pads past the end of base with zeros, so a
     * 4-byte base with x 2 and y 5 gives 5 bytes whose last 3 are zero, while x beyond base.size
     * or a negative y throws.
     */
    override fun copyFrom(base: ByteArray?, x: Int, y: Int): ByteArray = Arrays.copyOfRange(base!!, x, x + y)

    companion object {
        // One straight segment, e.g. (0, 0) to (10, 5), in a new Path.
        @JvmStatic
        fun createLine(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        // Deletes the text around a collapsed cursor, from startOffset units before it to
        // endOffset units after it, widened to cover every EmojiSpan overlapping that range; units
        // are chars, or code points when inCodePoints is set. Returns true only if at least one
        // EmojiSpan was found, so text with no emoji in range is left untouched.
        @JvmStatic
        fun deleteEmojiSpans(
            inputConnection: InputConnection?,
            text: Editable?,
            startOffset: Int,
            endOffset: Int,
            inCodePoints: Boolean
        ): Boolean {
            if (text == null || inputConnection == null || startOffset < 0 || endOffset < 0) {
                return false
            }

            val selectionStart = Selection.getSelectionStart(text)
            val selectionEnd = Selection.getSelectionEnd(text)
            // A missing cursor or a selection that spans text is rejected; only a collapsed cursor
            // qualifies.
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }

            var start: Int
            var end: Int
            if (inCodePoints) {
                // Walk back over startOffset code points; -1 marks a broken surrogate pair.
                var remainingCodePoints = maxOf(startOffset, 0)
                var beginIndex = selectionStart
                val textLength = text.length
                if (beginIndex < 0 || textLength < beginIndex || remainingCodePoints < 0) {
                    beginIndex = -1
                } else {
                    // A low surrogate sets trailingSurrogate and must be preceded by its high
                    // surrogate, so a pair counts once: for "a" plus one emoji (three chars),
                    // cursor 3 and startOffset 1, index 2 sets the flag, index 1 completes the
                    // pair, and beginIndex ends at 1.
                    var trailingSurrogate = false
                    while (remainingCodePoints != 0) {
                        beginIndex--
                        if (beginIndex < 0) {
                            // Running off the start clamps to 0 when fewer code points exist than
                            // requested, but fails mid-pair.
                            beginIndex = if (trailingSurrogate) -1 else 0
                            break
                        }
                        val c = text[beginIndex]
                        if (trailingSurrogate) {
                            if (!c.isHighSurrogate()) {
                                beginIndex = -1
                                break
                            }
                            remainingCodePoints--
                            trailingSurrogate = false
                        } else if (!c.isSurrogate()) {
                            remainingCodePoints--
                        } else if (c.isHighSurrogate()) {
                            beginIndex = -1
                            break
                        } else {
                            trailingSurrogate = true
                        }
                    }
                }

                // Walk forward over endOffset code points; -1 marks a broken surrogate pair.
                remainingCodePoints = maxOf(endOffset, 0)
                var endIndex = selectionEnd
                val length = text.length
                if (endIndex < 0 || length < endIndex || remainingCodePoints < 0) {
                    endIndex = -1
                } else {
                    var leadingSurrogate = false
                    while (remainingCodePoints != 0) {
                        if (endIndex >= length) {
                            if (leadingSurrogate) {
                                endIndex = -1
                            }
                            break
                        }
                        val c = text[endIndex]
                        if (leadingSurrogate) {
                            if (!c.isLowSurrogate()) {
                                endIndex = -1
                                break
                            }
                            remainingCodePoints--
                            endIndex++
                            leadingSurrogate = false
                        } else if (!c.isSurrogate()) {
                            remainingCodePoints--
                            endIndex++
                        } else if (c.isLowSurrogate()) {
                            endIndex = -1
                            break
                        } else {
                            endIndex++
                            leadingSurrogate = true
                        }
                    }
                }

                // An unmatched surrogate in either walk cancels the whole deletion.
                if (beginIndex == -1 || endIndex == -1) {
                    return false
                }
                start = beginIndex
                end = endIndex
            } else {
                // Char mode only clamps to the text bounds: cursor 2 with startOffset 5 gives
                // start 0, and cursor 8 with endOffset 4 in 10 chars gives end 10.
                start = maxOf(selectionStart - startOffset, 0)
                end = minOf(selectionEnd + endOffset, text.length)
            }

            val spans: Array<EmojiSpan>? = text.getSpans(
                start,
                end,
                EmojiSpan::class.java
            )
            if (spans == null || spans.isEmpty()) {
                return false
            }

            // Widening to the union of found spans removes a partly covered emoji whole: range 4
            // to 5 with a span at 3 to 5 becomes 3 to 5.
            for (span in spans) {
                val spanBegin = text.getSpanStart(span)
                val spanEnd = text.getSpanEnd(span)
                start = minOf(spanBegin, start)
                end = maxOf(spanEnd, end)
            }

            start = maxOf(start, 0)
            end = minOf(end, text.length)

            inputConnection.beginBatchEdit()
            text.delete(start, end)
            inputConnection.endBatchEdit()

            return true
        }

        @JvmStatic
        fun createBackStackEntry(
            hostContext: Context?,
            destination: NavDestination?,
            arguments: Bundle?,
            hostLifecycleState: Lifecycle.State,
            viewModelStoreProvider: n0_2?,
            id: String,
            savedState: Bundle?
        ): m_2 = m_2(
            hostContext,
            destination,
            arguments,
            hostLifecycleState,
            viewModelStoreProvider,
            id,
            savedState
        )

        // A fresh random UUID string becomes the id and saved state is null, so two calls with
        // equal arguments still get distinct ids.
        @JvmStatic
        fun createBackStackEntryWithNewId(
            hostContext: Context?,
            destination: NavDestination?,
            arguments: Bundle?,
            hostLifecycleState: Lifecycle.State,
            viewModel: r?
        ) = createBackStackEntry(
            hostContext,
            destination,
            arguments,
            hostLifecycleState,
            viewModel,
            UUID.randomUUID().toString(),
            null
        )

        // Without restoredState, args are copied key by key, or an empty handle is made when args
        // is null too; with restoredState, args are ignored.
        @JvmStatic
        fun toSavedStateHandle(
            restoredState: Bundle?,
            args: Bundle?
        ): SavedStateHandle {
            if (restoredState == null) {
                if (args == null) {
                    return SavedStateHandle()
                } else {
                    return SavedStateHandle(HashMap<String, Any?>().apply {
                        for (key in args.keySet()) {
                            put(key, args.get(key))
                        }
                    })
                }
            }
            // The restored bundle holds two parallel lists, where position i of keys names the
            // value at position i of values.
            val keys: ArrayList<*>? = restoredState.getParcelableArrayList<Parcelable>("keys")
            val values: ArrayList<*>? = restoredState.getParcelableArrayList<Parcelable>("values")
            check(keys != null && values != null && keys.size == values.size) { "Invalid bundle passed as restored state" }
            // LinkedHashMap keeps the saved order: keys ["a", "b"] with values [1, 2] give a=1
            // then b=2, and a key that is not a String throws ClassCastException.
            return SavedStateHandle(LinkedHashMap<String, Any?>().apply {
                for (i in keys.indices) {
                    this[keys[i] as String] = values[i]
                }
            })
        }

    }
}
