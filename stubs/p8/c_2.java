// Stand-in for a renamed Material side-sheet settling tracker (library internal).
package p8;

public class c_2 {
    public boolean c;
    public Object e;
    public int b;

    public void a(int state) {}
}
