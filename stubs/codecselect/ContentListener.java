// Stand-in for a renamed media3 MediaCodecUtil.ScoreProvider (library internal).
package codecselect;

public interface ContentListener {
    int getScore(Object codecInfo);
}
