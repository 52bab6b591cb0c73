// Stand-in for a renamed marker interface (library internal).
package exoutil;

public interface ValueHandler {
}
