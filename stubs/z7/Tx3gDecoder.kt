// Stand-in for a renamed ExoPlayer 2 subtitle decoder (library internal, not rebuilt).
package z7

import s7.SubtitleDecoder

class Tx3gDecoder(initializationData: List<ByteArray>) : SubtitleDecoder
