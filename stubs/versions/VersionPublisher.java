// Stand-in for a renamed Firebase DefaultUserAgentPublisher (library internal).
package versions;

import java.util.Set;

public class VersionPublisher {
    public VersionPublisher(Set<?> entries, VersionRegistry registry) {
    }
}
