// Stand-in for a renamed media3 MediaSourceEventListener.EventDispatcher (library internal): window index and period.
package dispatch;

public class EventTarget {
    public int index;
    public Object periodId;
}
