// Stand-in for a renamed Firebase Provider (library internal).
package handlers;

public interface ValueProvider {
}
