// Stand-in for a renamed ExoPlayer 2 DefaultAnalyticsCollector (library internal, not rebuilt).
package legacyanalytics;

import java.io.IOException;

import legacysource.LegacyLoadDetails;
import legacysource.LegacyPeriodKey;
import sources.LoadPayload;

public class LegacyDefaultCollector {
    public void onLoadError(int windowIndex, LegacyPeriodKey periodId, LegacyLoadDetails info, LoadPayload data, IOException error, boolean wasCanceled) {}
}
