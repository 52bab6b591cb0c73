/*
 * Routes many unrelated single-method callback interfaces through one class: each override
 * switches on the constructor's `type` code, casts its untyped argument to the class that branch
 * expects, and hands it to a static helper or a method on that object. The only state is the
 * immutable `type`, so one instance always takes the same branch of every method it is called
 * through. A caller must pair a code with the interface it uses the instance as, because a
 * mismatched argument fails at the cast with a ClassCastException. A companion helper decodes
 * image bytes and rotates the bitmap by its EXIF orientation.
 */
package androidx.media3.exoplayer

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.util.DisplayMetrics

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.image.ImageDecoderException

import com.downloader.Progress
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.zallenia.color.call.wallpaper.cool.utils.WallpaperCacheUtils
import com.smaato.sdk.core.datacollector.GoogleAdvertisingClientInfo
import com.smaato.sdk.core.dnsbasedresource.ExpirationBasedDnsResourceCache
import com.smaato.sdk.core.errorreport.Report
import com.smaato.sdk.core.remoteconfig.publisher.Param
import com.smaato.sdk.core.ub.AdMarkup
import com.smaato.sdk.core.ub.UbCache
import com.smaato.sdk.core.ub.UbCommonInterface
import com.smaato.sdk.core.util.TextUtils
import com.smaato.sdk.core.util.UIUtils
import com.smaato.sdk.core.util.fi.BiFunction
import com.smaato.sdk.core.util.fi.Function
import com.smaato.sdk.core.util.fi.FunctionUtils
import com.smaato.sdk.core.util.fi.Predicate
import com.smaato.sdk.video.ad.VerificationResourceMapper
import com.smaato.sdk.video.fi.CheckedFunction
import com.smaato.sdk.video.fi.CheckedFunctionUtils
import com.smaato.sdk.video.vast.model.VastBeacon
import com.smaato.sdk.video.vast.model.Verification
import com.smaato.sdk.video.vast.parser.CompanionAdsParser
import com.smaato.sdk.video.vast.parser.MediaFileParser
import com.smaato.sdk.video.vast.parser.RegistryXmlParser
import com.smaato.sdk.video.vast.parser.StaticResourceParser
import com.smaato.sdk.video.vast.parser.TrackingParser
import com.smaato.sdk.video.vast.tracking.VastBeaconTrackerCreator
import com.unity3d.services.ads.token.INativeTokenGeneratorListener
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
import com.unity3d.services.core.webview.bridge.Invocation
import com.unity3d.services.core.webview.bridge.SharedInstances

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import codecselect.CodecPatterns
import exif.ExifReader
import androidx.media3.common.util.Util

import java.io.ByteArrayInputStream
import java.io.IOException
import java.lang.reflect.Constructor
import java.util.HashMap
import java.util.regex.Pattern

/**
 * Any `type` value not listed in a method's `when` falls through to that method's `else` branch,
 * so every method has a defined target for every code.
 */
@OptIn(markerClass = [UnstableApi::class])
class TypedDispatcher(val type: Int) :
    androidx.media3.common.util.ListenerSet.Event<Any>,
    androidx.media3.common.util.ListenerSet.IterationFinishedEvent<Any>,
    mediautil.Dispatcher,
    drmevents.ResultCallback,
    codecselect.ContentListener,
    androidx.media3.common.l_2,
    extractors.Sink,
    actions.Action,
    com.applovin.exoplayer2.l.p_2.b_2,
    com.applovin.exoplayer2.g_2.a,
    com.applovin.exoplayer2.l.h_2,
    com.applovin.exoplayer2.d.h_2.a,
    com.applovin.exoplayer2.g.e.g_2.a,
    OnUserEarnedRewardListener,
    com.downloader.OnProgressListener,
    Function<Any?, Any?>,
    Predicate<Any?>,
    BiFunction<Any?, Any?, Any?>,
    CheckedFunction<Any?, Any?>,
    INativeTokenGeneratorListener,
    IInvocationCallbackInvoker{

    /**
     * Ignores `type`; both arguments are cast before the mapper runs, so a non-Verification first
     * argument or a non-HashMap second one throws before any mapping.
     */
    override fun apply(verification: Any?, resources: Any?): Any? {
        return VerificationResourceMapper.b(
            verification as Verification, resources as HashMap<String, Any>
        )
    }

    override fun invoke(listener: Any, flags: androidx.media3.common.FlagSet){
        when (type) {
            else -> {
                listener as holders.Holder
            }
        }
    }

    /**
     * Every code reaches the same branch, so each listener passed in gets onRenderedFirstFrame
     * after the cast.
     */
    override fun invoke(listener: Any) {
        when (type) {
            else -> (listener as androidx.media3.common.u0_2).onRenderedFirstFrame()
        }
    }

    /**
     * Codes 2, 3 and 4 drive start, stop and reset on the same handler type, and code 9 releases
     * the holder's resource. Any other code, for example 5, casts to the same class as 18 and 19
     * and calls hH.
     */
    override fun accept(target: Any?) {
        when (type) {
            2 -> {(target as drmevents.Handler).start()}
            3 -> {(target as drmevents.Handler).stop()}
            4 -> {(target as drmevents.Handler).reset()}
            9 -> {(target as playback.PlaybackHolder).resource.release()}
            18 -> {(target as com.applovin.exoplayer2.d.g_2.a).hI()}
            19 -> {(target as com.applovin.exoplayer2.d.g_2.a).hG()}
            else -> {(target as com.applovin.exoplayer2.d.g_2.a).hH()}
        }
    }

    override fun onProgress(progress: Progress) {
        val cacheUtils = WallpaperCacheUtils
        val currentProgress = (progress.currentBytes * 100 / progress.totalBytes).toInt()
    }


    /**
     * Unlisted codes such as 1, 4, 5, 8, 9 and 17 reach the `else` branch, so their input must be
     * a VastBeacon.
     */
    override fun apply(input: Any?): Any? {
        return when (type) {
            2 ->  (input as GoogleAdvertisingClientInfo).advertisingId
            3 -> (input as GoogleAdvertisingClientInfo).isLimitAdTrackingEnabled

            6 -> (input as Param).name
            7 -> Report.b((input as Param))
            10 -> TextUtils.b((input as UrlQuerySanitizer.ParameterValuePair))
            11 -> TextUtils.a((input as UrlQuerySanitizer.ParameterValuePair))
            12 -> UIUtils.b((input as DisplayMetrics))
            13 -> UIUtils.a((input as DisplayMetrics))
            14 -> FunctionUtils.b(input)
            15 -> {
                val activity = input as Activity
                val requestedOrientation = activity.requestedOrientation
                // Built before the orientation check, but only read when the requested orientation
                // is 3.
                val behindCheck = suppliers.ActivitySupplier(activity, 0)
                // Requested orientations that constrain rotation; 3 (behind) is delegated to the supplier.
                when (requestedOrientation) {
                    // A requested orientation of 1 returns true, while -1 (unspecified) or 4 fall
                    // to false.
                    11, 12, 14, 0, 1, 5, 6, 7, 8, 9 -> true
                    // The supplier's result is cast, so a non-Boolean value throws here.
                    3 -> behindCheck.get() as Boolean
                    else -> false
                }
            }
            16 -> activities.ActivityUtils.check((input as Activity))
            18 -> CheckedFunctionUtils.c(input)
            19 -> CompanionAdsParser.c((input as String))
            20 -> MediaFileParser.a((input as String))
            // Non-numeric text throws NumberFormatException; "12" gives 12.
            21 -> Integer.parseInt((input as String))
            22 -> RegistryXmlParser.b((input as String))
            // Parses text such as "1.5" to 1.5f and throws NumberFormatException on text that is
            // not a number.
            23 -> (input as String).toFloat()
            24 -> RegistryXmlParser.c((input as String))
            25 -> StaticResourceParser.a((input as String))
            26 -> TrackingParser.b((input as String))
            else -> VastBeaconTrackerCreator.a((input as VastBeacon))
        }

    }

    override fun onUserEarnedReward(reward: RewardItem) {
        when (type) {
            else -> {

            }
        }
    }

    /**
     * Codes 8 and `else` both expect an AdMarkup but call different helpers, while code 4 expects
     * a Map instead.
     */
    override fun test(input: Any?): Boolean {
        when (type) {
            8 -> return UbCache.a((input as AdMarkup))
            5 -> return Report.a((input as Param))
            4 ->  return ExpirationBasedDnsResourceCache.c((input as Map<*, *>))
            else -> return UbCommonInterface.c((input as AdMarkup))
        }
    }

    /**
     * Only code 5 is a no-op; every other code calls the static b.
     */
    override fun release() {
        when (type) {
            5 -> {}
            else -> com.applovin.exoplayer2.d.h_2.a.b()
        }
    }

    /**
     * Code 14 rejects every frame id, code 15 applies its own check, and codes 22 and `else`
     * delegate with the same five arguments.
     */
    override fun evaluate(
        majorVersion: Int,
        id0: Int,
        id1: Int,
        id2: Int,
        id3: Int
    ): Boolean {
        when (type) {
            22 -> return com.applovin.exoplayer2.e.f.d_2.b(majorVersion,id0,id1,id2,id3)
            14 -> return false
            15 -> {
                // ID3 "COMM" or "MLLT" frame; version 2 uses three-letter frame ids.
                val isComm = (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2))
                // With majorVersion 2 and ids 77, 76, 76, 0 this is true, because the fourth id is
                // only compared for later versions.
                val isMllt = (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2))
                return isComm || isMllt
            }
            else -> return com.applovin.exoplayer2.g.e.g_2.d(majorVersion,id0,id1,id2,id3)
        }
    }

    /**
     * Codes 17 and 24 to 28 each pick a factory; any other code uses the last one, and the bundle,
     * possibly null, is passed through unchanged.
     */
    override fun fromBundle(bundle: Bundle?): com.applovin.exoplayer2.g_2 {
        return when (type) {
            17 -> com.applovin.exoplayer2.b.d_2.a(bundle)
            24 -> com.applovin.exoplayer2.h.a.a.a(bundle)
            25 -> com.applovin.exoplayer2.h.a.a.a_2.a(bundle)
            26 -> com.applovin.exoplayer2.i.a_2.a(bundle)
            27 -> com.applovin.exoplayer2.j.c_2.c_3.b(bundle)
            28 -> com.applovin.exoplayer2.j.c_2.e_2.a(bundle)
            else -> com.applovin.exoplayer2.j.i_2.a(bundle)
        }
    }

    /**
     * Every code forwards the listener, cast, and the flags to the same static i0.
     */
    override fun invoke(listener: Any?, flags: com.applovin.exoplayer2.l.m_2) {
        when (type) {
            else -> com.applovin.exoplayer2.a.a.i0(listener as com.applovin.exoplayer2.a.b_2, flags)
        }
    }

    /**
     * Type 7 gives 1 to names starting with "OMX.google" or "c2.android" and -1 to one raw MTK
     * audio decoder on older SDKs. Other types give 1 only to the "OMX.google" prefix, so
     * "c2.android.aac.decoder" scores 1 for type 7 but 0 otherwise.
     */
    override fun getScore(format: Any?): Int {
        return when (type) {
            7 -> {
                val name: String = (format as MediaCodecInfo).name
                val codecPattern: Pattern = CodecPatterns.pattern
                if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
                    1
                } else if (Util.SDK_INT < 26 && name == "OMX.MTK.AUDIO.DECODER.RAW") {
                    -1
                } else {
                    0
                }
            }
            else -> {
                val descriptor = format as MediaCodecInfo
                val codecPattern: Pattern = CodecPatterns.pattern
                if (descriptor.name.startsWith("OMX.google")) 1 else 0
            }
        }
    }

    /**
     * Every code forwards the invocation, possibly null, to the shared handler.
     */
    override fun invokeCallback(invocation: Invocation?) {
        when (type) {
            else -> SharedInstances.a(invocation)
        }
    }

    /**
     * Loads extractor classes by name, so a missing class surfaces as ClassNotFoundException and a
     * missing constructor as NoSuchMethodException, both propagating to the caller.
     */
    fun getExtractorConstructor(): Constructor<*>? {
        val constructor: Constructor<*>
        return when (type) {
            12 -> {
                val flags = extractors.Defaults.flags
                @SuppressLint("PrivateApi") val flacLibraryClass = Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                val isAvailableMethod = flacLibraryClass.getMethod("isAvailable")
                // Comparing with TRUE makes both a false and a null result from isAvailable fall
                // through to return null.
                if (java.lang.Boolean.TRUE == isAvailableMethod.invoke(null)) {
                    val flacExtractorClass = Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(androidx.media3.extractor.Extractor::class.java)
                    // The FLAC extractor is looked up by its constructor taking a single int,
                    // while the MIDI one below uses the no-argument constructor.
                    constructor = flacExtractorClass.getConstructor(Int::class.javaPrimitiveType)
                    return constructor
                }
                null
            }
            else -> {
                val flags = extractors.Defaults.flags
                val midiExtractorClass = Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(androidx.media3.extractor.Extractor::class.java)
                constructor = midiExtractorClass.getConstructor()
                return constructor
            }
        }

    }

    /**
     * The token is stored as received, including null.
     */
    override fun onReady(token: String?) {
        InMemoryTokenStorage.a(token)
    }

    companion object {
        @JvmStatic
        @Throws(ImageDecoderException::class)
        fun decodeOrientedBitmap(length: Int, imageData: ByteArray?): Bitmap? {
            val bitmap = BitmapFactory.decodeByteArray(imageData, 0, length) ?: throw ImageDecoderException("Could not decode image data with BitmapFactory. (data.length = " + imageData!!.size + ", input length = " + length + ")")
            var orientation: Int
            try {
                ByteArrayInputStream(imageData, 0, length).use { `is` ->
                    orientation = ExifReader(`is`).getOrientation()
                }
            } catch (e: IOException) {
                // Read failures in the orientation lookup are rethrown as ImageDecoderException,
                // so callers handle one exception type.
                throw ImageDecoderException(e)
            }
            val rotationDegrees: Int
            // EXIF orientations 3 and 4 turn 180 degrees, 6 and 7 turn 90, and 5 and 8 turn 270;
            // 1, 2 and unknown values turn 0, and no flip is applied to mirrored values.
            when (orientation) {
                3, 4 -> rotationDegrees = 180
                5, 8 -> rotationDegrees = 270
                6, 7 -> rotationDegrees = 90
                else -> rotationDegrees = 0
            }
            // The decoded bitmap is returned as is, with no copy, when no rotation is needed.
            if (rotationDegrees == 0) {
                return bitmap
            }
            val rotationMatrix = Matrix()
            rotationMatrix.postRotate(rotationDegrees.toFloat())
            // A 400×300 bitmap rotated 90 degrees yields a new 300×400 bitmap; filtering is off.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, rotationMatrix, false)
        }
    }

}
