// Stand-in for a renamed pending-operation counter (library internal): a() marks it complete.
package h7;

public class d_2 {
    public final Object a = new Object();
    public boolean l;
    public long k;
    public Throwable m;

    public void a() {
        l = true;
    }
}
