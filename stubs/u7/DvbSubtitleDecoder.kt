// Stand-in for a renamed ExoPlayer 2 DVB subtitle decoder (library internal, not rebuilt).
package u7

import s7.SubtitleDecoder

class DvbSubtitleDecoder(initializationData: List<ByteArray> = emptyList()) : SubtitleDecoder
