// Stand-in for a renamed ExoPlayer 2 DVB subtitle decoder (library internal, not rebuilt).
package u7

import s7.SubtitleDecoder

class DvbSubtitleDecoder(@JvmField val initializationData: List<ByteArray>) : SubtitleDecoder {
    constructor() : this(emptyList())

    override fun getName(): String = "DvbSubtitleDecoder"
}
