// Stand-in for a renamed ExoPlayer 2 pre-acquired DRM session reference (library internal, not rebuilt).
package u6;

import java.util.Collection;
import java.util.HashSet;

public class f_2 {
    public boolean d;
    public Session c;
    public Object b;
    public Manager e;

    public static class Session {
        public void f(Object eventDispatcher) {}
    }

    public static class Manager {
        public final Collection<Object> n = new HashSet<>();
    }
}
