// Stand-in for a renamed ExoPlayer 2 event dispatcher, under a protobuf package name (library internal): window index a, period c.
package androidx.datastore.preferences.protobuf;

public class e_2 {
    public int a;
    public Object c;
}
