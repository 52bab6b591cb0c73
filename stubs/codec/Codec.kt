// Stand-ins for renamed ExoPlayer codec-selection internals (library code, not served).
package codec

import com.google.android.exoplayer2.Format

interface ScoreProvider<T> {
    fun getScore(item: T): Int
}

class CodecInfo(@JvmField val mimeType: String) {
    fun isFormatSupported(format: Format, checkPerformance: Boolean): Boolean =
        format.sampleMimeType == mimeType || CodecUtil.alternativeMimeType(format) == mimeType
}

object CodecUtil {
    // The MIME type a codec of another type may decode the format as, if any.
    @JvmStatic
    fun alternativeMimeType(format: Format): String? = when (format.sampleMimeType) {
        "audio/eac3-joc" -> "audio/eac3"
        "video/dolby-vision" -> "video/hevc"
        else -> null
    }
}
