// Stand-ins for renamed ExoPlayer 2 CEA subtitle decoders (library internals, not rebuilt).
package t7

import s7.SubtitleDecoder

class Cea608Decoder(mimeType: String, accessibilityChannel: Int) : SubtitleDecoder

class Cea708Decoder(accessibilityChannel: Int, initializationData: List<ByteArray>?) : SubtitleDecoder
