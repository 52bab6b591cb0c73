// Stand-ins for renamed ExoPlayer codec-selection internals (library code, not served).
package codec

import com.google.android.exoplayer2.e0_2

interface ScoreProvider<T> {
    fun getScore(item: T): Int
}

class CodecInfo(@JvmField val mimeType: String) {
    fun isFormatSupported(format: e0_2, checkPerformance: Boolean): Boolean =
        format.m == mimeType || CodecUtil.alternativeMimeType(format) == mimeType
}

object CodecUtil {
    // The MIME type a codec of another type may decode the format as, if any.
    @JvmStatic
    fun alternativeMimeType(format: e0_2): String? = when (format.m) {
        "audio/eac3-joc" -> "audio/eac3"
        "video/dolby-vision" -> "video/hevc"
        else -> null
    }
}
