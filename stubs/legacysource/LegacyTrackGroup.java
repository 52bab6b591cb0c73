// Stand-in for a renamed ExoPlayer 2 TrackGroup (library internal): built from a bundle by CREATOR.
package legacysource;

import com.google.android.exoplayer2.Bundleable;

public final class LegacyTrackGroup implements Bundleable {
    public static final Bundleable.Creator CREATOR = bundle -> new LegacyTrackGroup();
}
