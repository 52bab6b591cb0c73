// Stand-in for a renamed marker interface (library internal).
package extractors;

public interface Sink {
}
