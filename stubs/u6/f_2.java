// Stand-in for a renamed ExoPlayer 2 pre-acquired DRM session reference (library internal, not rebuilt).
package u6;

import java.util.Collection;
import java.util.HashSet;

public class f_2 {
    public boolean isReleased;
    public Session session;
    public Object eventDispatcher;
    public Manager manager;

    public static class Session {
        public void release(Object eventDispatcher) {}
    }

    public static class Manager {
        public final Collection<Object> preacquiredSessionReferences = new HashSet<>();
    }
}
