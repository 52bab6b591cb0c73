// Stand-in for a renamed marker interface (library internal).
package adapters;

public interface ValueAdapter {
}
