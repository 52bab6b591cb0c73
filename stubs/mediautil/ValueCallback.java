// Stand-in for a renamed value callback (library internal).
package mediautil;

public interface ValueCallback {
    void accept(Object value);
}
