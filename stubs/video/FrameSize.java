// Stand-in for a renamed ExoPlayer 2 VideoSize (library internal): width, height, rotation and pixel ratio.
package video;

import com.google.android.exoplayer2.f_2;

public final class FrameSize implements f_2 {
    public static final String widthKey = "0";
    public static final String heightKey = "1";
    public static final String rotationKey = "2";
    public static final String pixelRatioKey = "3";

    public final int width;
    public final int height;
    public final int rotationDegrees;
    public final float pixelRatio;

    public FrameSize(int width, int height, int rotationDegrees, float pixelRatio) {
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
        this.pixelRatio = pixelRatio;
    }
}
