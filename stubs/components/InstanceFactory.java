// Stand-in for a renamed Firebase ComponentFactory (library internal).
package components;

import androidx.appcompat.widget.h4_2;

public interface InstanceFactory {
    Object create(h4_2 container);
}
