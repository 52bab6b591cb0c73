/*
 * Implements many callback and factory interfaces in one class, and the int selector, fixed by
 * whichever constructor runs, decides which role an instance plays. Within this class, only
 * createLoader reads selector. Stream handling is a pair: openFile opens a FileInputStream, and
 * closeResource later closes it with an InputStream cast. The extractor and retriever setters take
 * AssetFileDescriptor resources, and openCodec builds, configures and starts a MediaCodec. The
 * companion holds process-wide state: the reflected View flag field with its resolved marker, and
 * helpers for codec creation and navigator names.
 */
package app.media

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.Spannable
import android.util.Log
import android.view.View

import androidx.datastore.preferences.protobuf.l_2
import androidx.datastore.preferences.protobuf.p0_2
import androidx.navigation.r0_2

import com.bumptech.glide.load.resource.bitmap.MediaInitializer
import com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory
import com.bumptech.glide.manager.RequestManagerTreeNode
import com.zallenia.color.call.wallpaper.cool.utils.AppRequestManager

import a4.ProgressRange

import aa.ServiceBuilder

import h1.CodecAdapter
import h1.CodecAdapterFactory
import h1.CodecConfig
import h1.CodecWrapper

import h6.HexFormatter

import j4.Pool

import u4.ErrorCallback

import v4.BuilderLoader
import v4.FileStreamOpener
import v4.Loader
import v4.LoaderFactory
import v4.LoaderRegistry
import v4.UriLoader

import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.lang.reflect.Field

import androidx.media3.common.util.TraceUtil

import org.json.JSONObject

// One class serves several interfaces; selector tells which role an instance plays.
open class MediaCodecHelper(
    @JvmField var selector: Int
) :
    l_2,
    p0_2,
    CodecAdapterFactory,
    androidx.profileinstaller.c_2,
    ProgressRange,
    RequestManagerFactory,
    ErrorCallback,
    LoaderFactory,
    FileStreamOpener,
    MediaInitializer {
    /**
     * InputStream matches the type openFile produces and closeResource casts back.
     */
    final override fun getInputType(): Class<InputStream> {
        return InputStream::class.java
    }
    final override fun isSupported(f: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    final override fun getDefaultPool(): Pool {
        throw IllegalStateException("not implemented")
    }

    /**
     * Returns a fresh array holding length bytes taken from param starting at position; for
     * example, position 2 and length 3 copy param[2], param[3] and param[4]. A length of zero
     * yields an empty array, and a range past the end of param makes arraycopy throw.
     */
    final override fun copyFrom(param: ByteArray, position: Int, length: Int): ByteArray {
        val ret = ByteArray(length)
        System.arraycopy(param, position, ret, 0, length)
        return ret
    }

    /**
     * Any resource that is not an InputStream fails with ClassCastException before close runs.
     */
    final override fun closeResource(resource: Any) {
        (resource as InputStream).close()
    }

    final override fun noop() {
    }
    final override fun isLowerThan(path: Float): Boolean {
        return false
    }

    open fun hasSpannableText(text: Spannable): Boolean {
        return false
    }

    final override fun getZero(): Float {
        return 0.0f
    }

    /**
     * Selector 4 matches no special case, so createLoader builds a UriLoader for these instances.
     */
    constructor() : this(4) {
    }


    /**
     * Looks up View.mViewFlags by reflection once per process and caches it in the companion. The
     * resolved flag is set even when the lookup fails, so the lookup is not retried and later
     * calls do nothing.
     */
    open fun setViewFlags(viewFlags: Int, toVisibility: View) {
        if (!viewFlagsFieldResolved) {
            try {
                viewFlagsField =
                    View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField!!.isAccessible = true
            } catch (noSuchFieldException: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            viewFlagsFieldResolved = true
        }
        val vf = viewFlagsField
        if (vf != null) {
            try {
                // If this read or the write below throws IllegalAccessException, the exception is
                // swallowed and the view keeps its flags. -13 equals ~0xC, so with flags 0x4 and
                // viewFlags 0x8 the result is 0x8. viewFlags is ORed in without masking, so it
                // should hold only bits inside 0xC.
                val flags: Int = vf.getInt(toVisibility)
                // clear the visibility bits (mask 0xC) and put the new value in
                vf.setInt(toVisibility, flags and -13 or viewFlags)
            } catch (e: java.lang.IllegalAccessException) {
            }
        }
    }

    final override fun g(
        code: Int,
        data: Any?
    ) {
    }

    /**
     * Selector 25 wraps a ServiceBuilder created with this instance and 18. Any other selector
     * delegates to whatever loader the registry builds for Uri to InputStream.
     */
    final override fun createLoader(
        registry: LoaderRegistry
    ): Loader<Any?, *> = when(selector) {
        25-> BuilderLoader(ServiceBuilder(this,18),0)
        else -> UriLoader(
        registry.build(Uri::class.java, InputStream::class.java), 0
        )
    }

    /**
     * Throws FileNotFoundException when the file cannot be opened, and the caller owns the
     * returned stream until closeResource closes it.
     */
    final override fun openFile(
        fileIn: File
    ): Any {
        return FileInputStream(fileIn)
    }

    /**
     * The resource must be an AssetFileDescriptor. Passing its start offset and length limits the
     * extractor to that slice of the shared file descriptor, and the descriptor is not closed
     * here.
     */
    final override fun initializeExtractor(
        mediaExtractor: MediaExtractor,
        resource: Any
    ) {
        val resource2: AssetFileDescriptor = resource as AssetFileDescriptor
        mediaExtractor.setDataSource(
            resource2.fileDescriptor,
            resource2.startOffset,
            resource2.length
        )
    }

    final override fun build(
        glide: com.bumptech.glide.Glide,
        lifecycle: com.bumptech.glide.manager.Lifecycle,
        node: RequestManagerTreeNode,
        context: Context
    ): com.bumptech.glide.RequestManager {
        return  AppRequestManager(glide,lifecycle,node,context)
    }

    final override fun getOne(): Float {
        return 1.0f
    }

    /**
     * Steps run in a fixed order: create, configure, start. If configure or start throws, the
     * codec is released before the exception is rethrown, so no started-but-unwrapped codec is
     * left behind. If createCodec itself throws, codec is still null and nothing is released.
     */
    final override fun openCodec(
        config: CodecConfig
    ): CodecAdapter {
        var codec: MediaCodec? = null
        try {
            codec = createCodec(config)
            TraceUtil.beginSection("configureCodec")
            codec.configure(config.format, config.surface, config.crypto, 0)
            TraceUtil.endSection()
            TraceUtil.beginSection("startCodec")
            codec.start()
            TraceUtil.endSection()
            return CodecWrapper(codec)
        } catch (e: Exception) {
            codec?.release()
            throw e
        }
    }

    final override fun onError(
        th: Throwable
    ) {
    }

    /**
     * Uses the same AssetFileDescriptor slice rule as initializeExtractor, with the same cast and
     * the same offset and length.
     */
    final override fun initializeRetriever(
        mediaMetadataRetriever: MediaMetadataRetriever,
        resource: Any
    ) {
        val resource2: AssetFileDescriptor = resource as AssetFileDescriptor
        mediaMetadataRetriever.setDataSource(
            resource2.fileDescriptor,
            resource2.startOffset,
            resource2.length
        )
    }

    final override fun isEmpty(): Boolean {
        return true
    }

    companion object {
        /**
         * A null value alone is ambiguous, since it can mean either not looked up yet or not
         * found. viewFlagsFieldResolved tells the two apart.
         */
        @JvmField
        var viewFlagsField: Field? = null

        @JvmField
        var viewFlagsFieldResolved: Boolean = false

        /**
         * Creates the codec by the exact name in config.codecInfo, and the trace section covers
         * only the creation call.
         */
        @JvmStatic
        fun createCodec(
            config: CodecConfig
        ): MediaCodec {
            val str: String = config.codecInfo.name
            TraceUtil.beginSection("createCodec:$str")
            val mediaCodec: MediaCodec = MediaCodec.createByCodecName(str)
            TraceUtil.endSection()
            return mediaCodec
        }

        /**
         * Returns the cached name when one exists. Otherwise it reads the Navigator.Name
         * annotation, throws IllegalArgumentException if the annotation is missing or blank, and
         * stores the name so later calls skip reflection.
         */
        @JvmStatic
        fun getNavigatorName(
            clazz: Class<*>
        ): String {
            val navigatorNameCache = r0_2.b
            var name = navigatorNameCache[clazz]
            if (name == null) {
                name = clazz.getAnnotation(
                    androidx.navigation.Navigator.Name::class.java
                )?.value
                require(isValidName(name)) { "No @Navigator.Name annotation found for " + clazz.simpleName }
                navigatorNameCache[clazz] = name!!
            }
            return name!!
        }

        @JvmStatic
        fun isValidName(
            name: String?
        ): Boolean {
            // Rejects both null and the empty string.
            return name != null && name.isNotEmpty()
        }
    }
    /**
     * Sets selector to 21. getInt throws JSONException when "percentageDiscount" is missing or not
     * numeric, and construction then fails.
     */
    constructor(obj: JSONObject) : this(21) {
        val percentageDiscount = obj.getInt("percentageDiscount")
    }
    /**
     * Sets selector 20 regardless of the argument passed.
     */
    constructor(percentageObj: Any) : this(20) {
    }
    /**
     * Sets selector 28 regardless of the argument passed.
     */
    constructor(canvas: HexFormatter) : this(28) {
    }

}
