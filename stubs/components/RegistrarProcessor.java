// Stand-in for a renamed Firebase ComponentRegistrarProcessor (library internal).
package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface RegistrarProcessor {
    List process(ComponentRegistrar registrar);
}
