// Stand-in for a renamed ExoPlayer 2 TrackGroup (library internal): built from a bundle by CREATOR.
package legacysource;

import com.google.android.exoplayer2.e_2;
import com.google.android.exoplayer2.f_2;

public final class LegacyTrackGroup implements f_2 {
    public static final e_2 CREATOR = bundle -> new LegacyTrackGroup();
}
