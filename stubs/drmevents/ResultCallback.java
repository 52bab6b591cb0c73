// Stand-in for a renamed marker interface (library internal).
package drmevents;

public interface ResultCallback {
}
