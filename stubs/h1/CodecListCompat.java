// Stand-in for a renamed media3 MediaCodecUtil.MediaCodecListCompat (library internal).
package h1;

import android.media.MediaCodecInfo;

public interface CodecListCompat {
    int getCodecCount();

    MediaCodecInfo getCodecInfoAt(int index);

    boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean isFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities capabilities);

    boolean secureDecodersExplicit();
}
