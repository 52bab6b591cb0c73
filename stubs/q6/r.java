// Stand-in for a renamed ExoPlayer 2 analytics collector (library internal, not rebuilt).
package q6;

public class r {
    public final Listeners g = new Listeners();

    public Object a() {
        return null;
    }

    public void f(Object eventTime, int eventId, Object event) {}

    public static class Listeners {
        public void m() {}
    }
}
