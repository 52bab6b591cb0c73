// Stand-ins for renamed ExoPlayer FLAC seek types (library internals).
package extractor

interface SeekTimestampConverter {
    fun timeUsToTargetTime(timeUs: Long): Long
}

class StreamInfo(@JvmField val sampleRate: Int, @JvmField val totalSamples: Long)
