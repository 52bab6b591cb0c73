// Stand-in for a renamed media3 MediaSource.MediaSourceCaller (library internal).
package sources;

import androidx.media3.common.a1_2;

public interface SourceUpdateListener {
    void onSourceUpdated(BaseSource source, a1_2 timeline);
}
