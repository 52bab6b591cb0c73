// Stand-in for a renamed media3 player-internal type (library internal), only as a cast target.
package androidx.media3.exoplayer;

public interface c1_2 {
}
