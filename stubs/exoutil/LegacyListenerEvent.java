// Stand-in for a renamed ExoPlayer 2 ListenerSet.Event (library internal).
package exoutil;

public interface LegacyListenerEvent {
    void invoke(Object listener);
}
