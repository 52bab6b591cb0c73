// Stand-in for a renamed marker interface (library internal).
package versions;

public interface VersionProvider {
}
