// Stand-in for a renamed marker interface (library internal).
package mediautil;

public interface Dispatcher {
}
