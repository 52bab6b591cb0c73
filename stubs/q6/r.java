// Stand-in for a renamed ExoPlayer 2 analytics collector (library internal, not rebuilt).
package q6;

public class r {
    public final Listeners listeners = new Listeners();

    public Object generateCurrentPlayerMediaPeriodEventTime() {
        return null;
    }

    public void sendEvent(Object eventTime, int eventId, Object event) {}

    public static class Listeners {
        public void release() {}
    }
}
