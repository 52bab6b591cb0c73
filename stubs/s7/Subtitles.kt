// Stand-ins for renamed ExoPlayer 2 subtitle decoder types (library internals, not rebuilt).
package s7

interface SubtitleDecoder

interface SubtitleFactory

class CuesDecoder : SubtitleDecoder
