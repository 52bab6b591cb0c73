// Stand-in for a renamed media3 internal task (library internal), only the member called.
package androidx.media3.exoplayer;

public interface o1_2 {
    void d();
}
