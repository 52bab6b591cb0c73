// Stand-in for a renamed ExoPlayer 2 subtitle decoder (library internal, not rebuilt).
package a8

import s7.SubtitleDecoder

class WebvttDecoder : SubtitleDecoder
