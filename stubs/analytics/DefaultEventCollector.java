// Stand-in for a renamed media3 DefaultAnalyticsCollector (library internal, not rebuilt): load and DRM events, and its listeners.
package analytics;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import sources.LoadDetails;
import sources.LoadPayload;
import sources.PeriodKey;

public class DefaultEventCollector {
    public final Listeners listeners = new Listeners();

    /**
     * These callbacks have empty bodies and notify no listener; media3's DefaultAnalyticsCollector
     * reports each event to its listeners.
     */
    public void onLoadStarted(int windowIndex, PeriodKey periodId, LoadDetails info, LoadPayload data) {}

    public void onLoadCompleted(int windowIndex, PeriodKey periodId, LoadDetails info, LoadPayload data) {}

    public void onLoadCanceled(int windowIndex, PeriodKey periodId, LoadDetails info, LoadPayload data) {}

    public void onLoadError(int windowIndex, PeriodKey periodId, LoadDetails info, LoadPayload data, IOException error, boolean wasCanceled) {}

    public void onKeysLoaded(int windowIndex, PeriodKey periodId) {}

    public void onKeysRestored(int windowIndex, PeriodKey periodId) {}

    public void onKeysRemoved(int windowIndex, PeriodKey periodId) {}

    public void onSessionReleased(int windowIndex, PeriodKey periodId) {}

    public static class Listeners {
        public final List<Object> items = new CopyOnWriteArrayList<>();

        public void add(Object listener) {
            items.add(listener);
        }
    }
}
