// Stand-in for a renamed Firebase GlobalLibraryVersionRegistrar (library internal).
package versions;

public class VersionRegistry {
    public static volatile VersionRegistry instance;

    public VersionRegistry(int kind) {}
}
