// Stand-in for a renamed ExoPlayer 2 subtitle decoder (library internal, not rebuilt).
package v7

import s7.SubtitleDecoder

class PgsDecoder : SubtitleDecoder
