// Stand-ins for renamed ExoPlayer 2 ExtractorOutput / TrackOutput / SeekMap (library internals).
package v6

interface TrackOutput

// Discards every sample.
class NullTrackOutput : TrackOutput

interface OutputSetup

interface ExtractorOutput {
    fun track(trackType: Int, trackIndex: Int): TrackOutput?

    fun endTracks()

    fun setup(setup: OutputSetup)
}
