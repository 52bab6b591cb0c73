// Stand-in for a renamed Firebase LibraryVersion (library internal).
package versions;

public class VersionEntry {
}
