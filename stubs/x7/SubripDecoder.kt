// Stand-in for a renamed ExoPlayer 2 subtitle decoder (library internal, not rebuilt).
package x7

import s7.SubtitleDecoder

class SubripDecoder : SubtitleDecoder
