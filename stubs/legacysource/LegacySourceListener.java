// Stand-in for a renamed ExoPlayer 2 MediaSourceEventListener (library internal).
package legacysource;

import java.io.IOException;

import sources.LoadPayload;

public interface LegacySourceListener {
    void onLoadError(int windowIndex, LegacyPeriodKey periodId, LegacyLoadDetails info, LoadPayload data, IOException error, boolean wasCanceled);
}
