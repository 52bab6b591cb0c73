// Stand-ins for renamed media3 MediaCodecAdapter types (library internals, not rebuilt).
package h1

import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.view.Surface

interface CodecAdapter

// Codec configuration: codecInfo.name is the codec's name.
class CodecConfig(
    @JvmField val codecInfo: Info,
    @JvmField val format: MediaFormat?,
    @JvmField val surface: Surface?,
    @JvmField val crypto: MediaCrypto?,
) {
    class Info(@JvmField val name: String)
}

interface CodecAdapterFactory {
    fun openCodec(config: CodecConfig): CodecAdapter
}

class CodecWrapper(codec: MediaCodec) : CodecAdapter
