// Stand-in for a renamed provider type (library internal).
package pa;

public interface Provider {
}
