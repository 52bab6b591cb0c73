// Stand-in for a renamed ExoPlayer 2 analytics event (library internal, not rebuilt).
package q6;

public final class g_2 {
    public g_2(Object eventTime, int kind) {}
}
