// Stand-in for a renamed DRM event handler (library internal).
package drmevents;

public interface Handler {
    void start();

    void stop();

    void reset();
}
