/*
 * Gathers many unrelated callback, factory and decoder implementations behind one class, and the
 * kind field picks the branch in findValueByNumber, get, construct, encodeToFile, track, endTracks
 * and setup. The other overrides ignore kind. The companion object holds static helpers, two of
 * which are called internally: startDecoder uses createCodec, and buildFromJson uses
 * createSettings. Codec startup runs create, configure and start in that order, each inside a
 * trace section, and the codec is released if any later step throws. Several overrides are empty
 * or return their argument unchanged, so callers get pass-through behaviour from them.
 */
package app.dispatch

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Parcel
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.util.Log
import androidx.core.view.SessionData
import androidx.datastore.preferences.protobuf.p0_2
import androidx.media3.common.u_2
import androidx.media3.common.util.BundleCollectionUtil
import androidx.profileinstaller.c_2
import androidx.work.CurrentTimeProvider
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.manager.i_2
import com.google.api.FieldBehavior
import com.google.common.collect.ImmutableList
import com.google.firebase.crashlytics.internal.settings.Settings
import com.google.firebase.crashlytics.internal.settings.SettingsJsonTransform
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.gson.internal.LinkedTreeMap
import com.google.protobuf.Internal.EnumLite
import com.google.protobuf.Internal.EnumLiteMap
import com.google.type.DayOfWeek
import e1.FeatureFlagData
import gateway.v1.AdRequestOuterClass.AdRequestType
import gateway.v1.ClientInfoOuterClass.Platform
import gateway.v1.DeveloperConsentOuterClass.DeveloperConsentType
import gateway.v1.DiagnosticEventRequestOuterClass.DiagnosticEventType
import h7.CodecAdapter
import h7.DecoderFactory
import h7.CodecConfig
import h7.MediaCodecAdapter
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.util.TreeSet
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.Executors
import k4.TraceUtil
import org.json.JSONException
import org.json.JSONObject
import r4.EncodeOptions
import r4.Encoder
import r4.Transcoder
import s7.CuesDecoder
import s7.SubtitleDecoder
import s7.SubtitleFactory
import v4.GlideModelLoaderFactory
import v4.ModelRegistry
import v4.GlideModelLoader
import v4.StreamModelLoader
import v4.StreamSource
import v6.ExtractorOutput
import v6.NullTrackOutput
import v6.OutputSetup
import v6.TrackOutput
import com.google.android.exoplayer2.Format
import ca.Reporter
import g5.Callback2
import g5.Listener
import u4.Callback
import com.bumptech.glide.util.ByteBufferUtil
import g4.HttpResponse
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import z4.GifDrawable
import t7.Cea608Decoder
import t7.Cea708Decoder
import u7.DvbSubtitleDecoder
import v7.PgsDecoder
import w7.SsaDecoder
import x7.SubripDecoder
import y7.TtmlDecoder
import z7.Tx3gDecoder
import a8.Mp4WebvttDecoder
import a8.WebvttDecoder
import w3.ExecutorWrapper
import o6.ProvidedInstance

// kind selects which of the merged behaviours an instance provides.
open class MultiTypeDispatcher(
    val kind: Int = 6,
) : p0_2, c_2, Listener, Callback, Encoder, GlideModelLoaderFactory,
    com.bumptech.glide.load.resource.bitmap.MediaInitializer, Transcoder, i_2, Callback2,
    com.google.android.datatransport.runtime.dagger.internal.Factory, DecoderFactory, SubtitleFactory,
    EnumLiteMap, Reporter, SettingsJsonTransform, com.google.gson.internal.ObjectConstructor<Any?>, ExtractorOutput {

    /**
     * Fixes kind to 21, so findValueByNumber resolves Platform values. Both getInt calls only
     * check the JSON: each throws JSONException if its key is missing or not numeric, and the
     * values read are discarded.
     */
    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(21) {
        json.getInt("maximumQuantity")
        json.getInt("remainingQuantity")
    }

    companion object {
        /**
         * The fields are static and shared by every instance, and they start as null. JvmField
         * exposes them to Java as plain fields with no getter or setter.
         */
        @JvmField
        var primary: MultiTypeDispatcher? = null

        @JvmField
        var secondary: MultiTypeDispatcher? = null

        /**
         * Builds a new controller bound to owner on each call and caches nothing, so repeated
         * calls give separate controllers.
         */
        @JvmStatic
        fun savedStateRegistryFor(owner: androidx.savedstate.SavedStateRegistryOwner): androidx.savedstate.SavedStateRegistryController {
            return androidx.savedstate.SavedStateRegistryController.create(owner)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(downloadCallback: CodecConfig): MediaCodec {
            // The codec name comes from the config's info. If createByCodecName throws
            // IOException, the exception reaches the caller, and startDecoder then has nothing to
            // release because its codec is still null.
            val codecName = downloadCallback.info.name
            TraceUtil.beginSection("createCodec:$codecName")
            val codec = MediaCodec.createByCodecName(codecName)
            TraceUtil.endSection()
            return codec
        }

        @JvmStatic
        fun createSettings(provider: CurrentTimeProvider): Settings {
            val settingsFirebaseRemoteConfigValue = SessionData(8, 4, 8)
            val settingsFeatureFlag = FeatureFlagData(true, false, false)
            val expiresAt = System.currentTimeMillis() + 3600000L * 1
            val settings = Settings(
                expiresAt, settingsFirebaseRemoteConfigValue, settingsFeatureFlag, 10.0, 1.2, 60,
            )
            return settings
        }

        @JvmStatic
        fun toBundleBytes(i: Long, immutableList: ImmutableList<*>): ByteArray {
            // The unchecked cast lets any element type through, and u_2(9) is handed to
            // toBundleArrayList as its per-element converter. The list is stored under key "c" and
            // i under key "d".
            val ups = BundleCollectionUtil.toBundleArrayList(immutableList as ImmutableList<Any>, u_2(9))
            val bundle = Bundle()
            bundle.putParcelableArrayList("c", ups)
            bundle.putLong("d", i)
            // Takes a Parcel from the pool, writes the bundle and marshals it to a byte array. The
            // Parcel is recycled only after marshall, because a recycled Parcel must not be
            // touched again.
            val obtain = Parcel.obtain()
            obtain.writeBundle(bundle)
            val marshall = obtain.marshall()
            obtain.recycle()
            return marshall
        }

        @JvmStatic
        @Throws(IOException::class)
        fun openConnection(url: String): HttpResponse {
            // Wraps the connection for Firebase Performance monitoring. The cast throws
            // ClassCastException when the URL's scheme does not yield an HttpURLConnection, for
            // example a file: URL.
            val httpURLConnection =
                FirebasePerfUrlConnection.instrument(
                    URL(url).openConnection(),
                ) as HttpURLConnection
            httpURLConnection.setRequestMethod("GET")
            // Connects eagerly, so network failures surface here as IOException before any
            // HttpResponse exists. The returned response wraps the live connection.
            httpURLConnection.connect()
            return HttpResponse(httpURLConnection)
        }
    }

    @Throws(IOException::class)
    override fun startDecoder(downloadCallback: CodecConfig): CodecAdapter {
        // codec is declared outside try so the catch block can release a codec that was created
        // but then failed in configure or start. When creation itself fails, codec stays null and
        // nothing is released.
        var codec: MediaCodec? = null
        try {
            codec = createCodec(downloadCallback)
            TraceUtil.beginSection("configureCodec")
            // A flags value of 0 configures the codec as a decoder rather than an encoder. Format,
            // surface and crypto are taken as-is from the config.
            codec.configure(
                downloadCallback.format, downloadCallback.surface, downloadCallback.crypto, 0,
            )
            TraceUtil.endSection()
            TraceUtil.beginSection("startCodec")
            codec.start()
            TraceUtil.endSection()
            return MediaCodecAdapter(codec)
        } catch (creationException: Exception) {
            if (codec != null) {
                codec.release()
            }
            // Rethrows the original exception after release, so callers see the real failure
            // cause. On success, MediaCodecAdapter receives the started codec instead.
            throw creationException
        }
    }

    override fun findValueByNumber(number: Int): EnumLite? {
        // Maps kind to a protobuf enum lookup. Kinds 22, 21, 19, 17 and 7 each pick a specific
        // enum, and any other kind, including the default 6, falls to DiagnosticEventType. The
        // generated forNumber methods return null for numbers the enum does not define.
        return when (kind) {
            22 -> {
                DeveloperConsentType.forNumber(number)
            }

            21 -> {
                Platform.forNumber(number)
            }

            19 -> {
                AdRequestType.forNumber(number)
            }

            17 -> {
                DayOfWeek.forNumber(number)
            }

            7 -> {
                FieldBehavior.forNumber(number)
            }

            else -> {
                DiagnosticEventType.forNumber(number)
            }
        }
    }

    override fun registerSelf(activity: Activity) {
    }

    /**
     * Neither json nor provider affects the result. Each call returns a fresh one-hour Settings
     * from createSettings.
     */
    override fun buildFromJson(provider: CurrentTimeProvider, json: JSONObject): Settings {
        return createSettings(provider)
    }

    open fun wrapTransformation(method: TransformationMethod): TransformationMethod = method

    open fun wrapFilters(filters: Array<InputFilter>): Array<InputFilter> = filters

    open fun onVisibilityChanged(visible: Boolean) {
    }

    open fun onFocusChanged(focused: Boolean) {
    }

    override fun get(): Any {
        // With kind 3, each call creates a new single-thread executor, so repeated calls produce
        // separate threads. Any other kind yields ProvidedInstance(1).
        return when (kind) {
            3 -> ExecutorWrapper(Executors.newSingleThreadExecutor(), 1)
            else -> ProvidedInstance(1)
        }
    }

    override fun construct(): Any? {
        // Gives Gson an empty container for kind 15 or 14, and a LinkedTreeMap otherwise.
        // ConcurrentSkipListMap and TreeSet use natural ordering, so inserting keys or elements
        // that are not Comparable throws ClassCastException.
        return when (kind) {
            15 -> {
                ConcurrentSkipListMap<Any, Any>()
            }

            14 -> {
                TreeSet<Any>()
            }

            else -> {
                LinkedTreeMap<Any, Any>()
            }
        }
    }

    /**
     * Returns SOURCE whatever the options.
     */
    override fun getEncodeStrategy(options: EncodeOptions): EncodeStrategy = EncodeStrategy.SOURCE

    /**
     * Always throws, so callers must not reach this path.
     */
    open fun getProviderInfo(resolveInfo: ResolveInfo): ProviderInfo =
        throw IllegalStateException("Unable to get provider info prior to API 19")

    override fun e() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * A package that is not installed raises NameNotFoundException. The signatures array on the
     * returned PackageInfo may be null.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSigningSignatures(
        packageManager: PackageManager,
        requestedPackage: String,
    ): Array<Signature>? = packageManager.getPackageInfo(requestedPackage, PackageManager.GET_SIGNATURES).signatures

    override fun createPool(): Any {
        // Returns a new instance on every call, so pools are never shared between callers.
        return com.bumptech.glide.load.engine.c0_2()
    }

    override fun createModelLoader(registry: ModelRegistry): GlideModelLoader =
        StreamModelLoader(registry.lookup(StreamSource::class.java, InputStream::class.java))

    override fun encodeToFile(t: Any, file: File, options: EncodeOptions): Boolean {
        // Stays false unless the file write finishes. IOException is logged and swallowed, while a
        // failed cast throws out of the method instead of returning false.
        var success = false
        when (kind) {
            // Kind 25 expects t to be a ByteBuffer. Any other kind expects a Resource whose get()
            // is a GifDrawable backed by a StandardGifDecoder.
            25 -> {
                val byteBuffer = t as ByteBuffer
                try {
                    ByteBufferUtil.toFile(byteBuffer, file)
                    success = true
                } catch (e: IOException) {
                    // Level 3 is Log.DEBUG, so the failure is logged only when that tag allows
                    // debug output.
                    if (Log.isLoggable("ByteBufferEncoder", 3)) {
                        Log.d("ByteBufferEncoder", "Failed to write data", e)
                    }
                }
            }

            else -> {
                val gifDrawable = (t as Resource<*>).get() as GifDrawable
                try {
                    // asReadOnlyBuffer gives a view with its own position and limit. Writing the
                    // file therefore does not move the decoder's own buffer position, and the data
                    // cannot be modified through the view.
                    ByteBufferUtil.toFile(
                        (gifDrawable.state.frameLoader.source as StandardGifDecoder).data.asReadOnlyBuffer(), file,
                    )
                    success = true
                } catch (t2: IOException) {
                    // Level 5 is Log.WARN.
                    if (Log.isLoggable("GifEncoder", 5)) {
                        Log.w("GifEncoder", "Failed to encode GIF drawable data", t2)
                    }
                }
            }
        }
        return success
    }

    open fun isInstallable(): Boolean = false

    /**
     * Only kind 0 acts as a sink and returns a new NullTrackOutput on each call. endTracks and
     * setup follow the same rule, and every other kind throws UnsupportedOperationException.
     */
    override fun track(trackType: Int, trackIndex: Int): TrackOutput? = when (kind) {
        0 -> NullTrackOutput()
        else -> throw UnsupportedOperationException()
    }

    /**
     * Both arguments are ignored and may be null, and the result is always an empty list.
     */
    open fun queryActivities(
        packageManager: PackageManager?,
        intent: Intent?,
    ): List<ResolveInfo> = emptyList()

    override fun endTracks() {
        when (kind) {
            0 -> return
            else -> throw UnsupportedOperationException()
        }
    }

    override fun recycle(t: Any?) {
    }

    override fun setup(setup: OutputSetup) {
        when (kind) {
            0 -> return
            else -> throw UnsupportedOperationException()
        }
    }

    override fun g(resultCode: Int, data: Any?) {
        // Maps profile-install result codes to names. Codes outside the listed set, such as 9, log
        // an empty message.
        val log: String = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 log at error level with data as the throwable. Here data must be a
        // Throwable or null, otherwise the cast throws. For example, g(7, ioException) logs
        // RESULT_IO_EXCEPTION together with that exception.
        if (resultCode == 8 ||
            resultCode == 7 ||
            resultCode == 6
        ) {
            Log.e("ProfileInstaller", log, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", log)
        }
    }

    /**
     * data must be a ByteBuffer; the same applies in initializeExtractor.
     */
    override fun initializeRetriever(retriever: MediaMetadataRetriever, data: Any?) {
        val buffer = data as ByteBuffer
        // The media data source serves reads straight from the given buffer.
        retriever.setDataSource(com.bumptech.glide.load.resource.bitmap.ByteBufferMediaDataSource(buffer))
    }

    @Throws(IOException::class)
    override fun initializeExtractor(extractor: MediaExtractor, data: Any?) {
        val buffer = data as ByteBuffer
        extractor.setDataSource(com.bumptech.glide.load.resource.bitmap.ByteBufferMediaDataSource(buffer))
    }

    override fun onError(e: Throwable) {
        // Level 6 is Log.ERROR. The throwable is only logged, never rethrown, unlike
        // FallbackHandler.onError.
        if (Log.isLoggable("GlideExecutor", 6)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", e)
        }
    }

    override fun logCrashlyticsEvent(bundle: Bundle) {
        // The bundle is ignored. The method at most writes a debug log line and sends no event
        // anywhere.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d(
                "FirebaseCrashlytics",
                "Skipping logging Crashlytics event to Firebase, no " + "Firebase Analytics",
                null,
            )
        }
    }

    open fun createSubtitleDecoder(format: Format): SubtitleDecoder {
        // A null MIME type, or one not listed below, falls through to IllegalArgumentException,
        // and a missing type shows up as "null" in the message. DVB, tx3g, SSA and CEA-708
        // decoders receive the format's initialization data, and both CEA-608 spellings share one
        // decoder that is given the MIME string.
        val sampleMimeType = format.sampleMimeType
        if (sampleMimeType != null) {
            when (sampleMimeType) {
                "application/x-subrip" -> {
                    return SubripDecoder()
                }

                "application/pgs" -> {
                    return PgsDecoder()
                }

                "application/ttml+xml" -> {
                    return TtmlDecoder()
                }

                "application/x-mp4-vtt" -> {
                    return Mp4WebvttDecoder()
                }

                "application/dvbsubs" -> {
                    return DvbSubtitleDecoder(
                        format.initializationData,
                    )
                }

                "application/x-quicktime-tx3g" -> {
                    return Tx3gDecoder(format.initializationData)
                }

                "text/x-ssa" -> {
                    return SsaDecoder(format.initializationData)
                }

                "application/x-mp4-cea-608", "application/cea-608" -> {
                    return Cea608Decoder(sampleMimeType, format.accessibilityChannel)
                }

                "application/cea-708" -> {
                    return Cea708Decoder(
                        format.accessibilityChannel,
                        format.initializationData,
                    )
                }

                "text/x-exoplayer-cues" -> {
                    return CuesDecoder()
                }

                "text/vtt" -> {
                    return WebvttDecoder()
                }
            }
        }
        throw IllegalArgumentException(
            "Attempted to create decoder for unsupported MIME type: " + sampleMimeType,
        )
    }

    open fun isTextMimeType(format: Format): Boolean {
        // Matches exactly the twelve MIME types that createSubtitleDecoder accepts, so a true
        // result means that method will not throw for this format. A null type gives false, and
        // the two lists must be edited together.
        val sampleMimeType = format.sampleMimeType
        return "text/vtt" == sampleMimeType ||
            "text/x-ssa" == sampleMimeType ||
            "application/ttml+xml" == sampleMimeType ||
            "application/x-mp4-vtt" == sampleMimeType ||
            "application/x-subrip" == sampleMimeType ||
            "application/x-quicktime-tx3g" == sampleMimeType ||
            "application/cea-608" == sampleMimeType ||
            "application/x-mp4-cea-608" == sampleMimeType ||
            "application/cea-708" == sampleMimeType ||
            "application/dvbsubs" == sampleMimeType ||
            "application/pgs" == sampleMimeType ||
            "text/x-exoplayer-cues" == sampleMimeType
    }
}
