// Stand-ins for renamed ExoPlayer 2 MediaCodecAdapter types (library internals, not rebuilt).
package h7

import android.media.MediaCrypto
import android.media.MediaFormat
import android.view.Surface

typealias CodecAdapter = h1.CodecAdapter

// Codec configuration: info.name is the codec's name.
class CodecConfig(
    @JvmField val info: Info,
    @JvmField val format: MediaFormat?,
    @JvmField val surface: Surface?,
    @JvmField val crypto: MediaCrypto?,
) {
    class Info(@JvmField val name: String)
}

interface DecoderFactory {
    fun startDecoder(config: CodecConfig): CodecAdapter
}

typealias MediaCodecAdapter = h1.CodecWrapper
