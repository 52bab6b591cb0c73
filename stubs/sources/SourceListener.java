// Stand-in for a renamed media3 MediaSourceEventListener (library internal).
package sources;

import java.io.IOException;

public interface SourceListener {
    void onLoadError(int windowIndex, PeriodKey periodId, LoadDetails info, LoadPayload data, IOException error, boolean wasCanceled);
}
