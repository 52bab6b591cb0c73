// Stand-in for a renamed ExoPlayer 2 MP4-embedded WebVTT subtitle decoder (library internal, not rebuilt).
package a8

import s7.SubtitleDecoder

class Mp4WebvttDecoder : SubtitleDecoder
