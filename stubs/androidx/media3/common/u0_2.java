// Stand-in for a renamed media3 Player.Listener (library internal): every event defaults to doing nothing.
package androidx.media3.common;

import java.util.List;

public interface u0_2 {
    default void onRenderedFirstFrame() {}

    default void i() {}

    default void m(Object playerState) {}

    default void onRepeatModeChanged(int repeatMode) {}

    default void onSurfaceSizeChanged(int width, int height) {}

    default void onCues(List<?> cues) {}
}
