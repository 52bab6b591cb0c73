// Stand-in for a renamed media3 ExoPlayerImplInternal (library engine internals, not rebuilt): i takes message codes.
package androidx.media3.exoplayer;

public class n0_2 implements c1_2 {
    public final Messages i = new Messages();

    public static class Messages {
        public void d(int what) {}
    }
}
