// Stand-in for a renamed ExoPlayer 2 VideoSize (library internal): width, height and rotation.
package video;

import com.google.android.exoplayer2.Bundleable;

public final class FrameSize implements Bundleable {
    public static final String widthKey = "0";
    public static final String heightKey = "1";
    public static final String rotationKey = "2";
    public static final String pixelRatioKey = "3";

    public FrameSize(int width, int height, int rotationDegrees, float pixelRatio) {
    }
}
