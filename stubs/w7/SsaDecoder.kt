// Stand-in for a renamed ExoPlayer 2 subtitle decoder (library internal, not rebuilt).
package w7

import s7.SubtitleDecoder

class SsaDecoder(initializationData: List<ByteArray>?) : SubtitleDecoder
