// Stand-in for a renamed media3 playlist holder (library internal): i is the player internals, j the analytics collector.
package androidx.media3.exoplayer;

public class d1_2 {
    public Object i;
    public Object j;
}
