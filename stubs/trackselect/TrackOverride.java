// Stand-in for a renamed ExoPlayer 2 TrackSelectionOverride (library internal): a track group and chosen track indices.
package trackselect;

import com.google.android.exoplayer2.Bundleable;

import legacysource.LegacyTrackGroup;

import java.util.List;

public final class TrackOverride implements Bundleable {
    public static final String groupKey = "0";
    public static final String tracksKey = "1";

    public TrackOverride(LegacyTrackGroup group, List<Integer> trackIndices) {
    }
}
