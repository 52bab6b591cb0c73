// Stand-ins for renamed ExoPlayer 2 subtitle decoder types (library internals, not rebuilt).
package s7

interface SubtitleDecoder {
    fun getName(): String
}

interface SubtitleFactory

class CuesDecoder : SubtitleDecoder {
    override fun getName(): String = "ExoplayerCuesDecoder"
}
