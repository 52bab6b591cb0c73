// Stand-in for a renamed ExoPlayer 2 ColorInfo (library internal): colour space, range, transfer and HDR info.
package video;

import com.google.android.exoplayer2.Bundleable;

public final class ColorDescription implements Bundleable {
    public static final String spaceKey = "0";
    public static final String rangeKey = "1";
    public static final String transferKey = "2";
    public static final String hdrInfoKey = "3";

    public ColorDescription(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
    }
}
