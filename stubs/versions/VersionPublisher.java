// Stand-in for a renamed Firebase DefaultUserAgentPublisher (library internal).
package versions;

import java.util.Set;

public class VersionPublisher {
    public final Set<?> entries;
    public final VersionRegistry registry;

    public VersionPublisher(Set<?> entries, VersionRegistry registry) {
        this.entries = entries;
        this.registry = registry;
    }
}
