// Stand-ins for renamed ExoPlayer 2 MediaCodecAdapter types (library internals, not rebuilt).
package h7

import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.view.Surface

interface CodecAdapter {
    fun release()
}

// Codec configuration: info.name is the codec's name; flags holds the MediaCrypto.
class DownloadCallback(
    @JvmField val info: Info,
    @JvmField val format: MediaFormat?,
    @JvmField val surface: Surface?,
    @JvmField val flags: MediaCrypto?,
) {
    class Info(@JvmField val name: String)
}

interface DecoderFactory {
    fun startDecoder(downloadCallback: DownloadCallback): CodecAdapter
}

class MediaCodecAdapter(@JvmField val codec: MediaCodec) : CodecAdapter {
    override fun release() = codec.release()
}
