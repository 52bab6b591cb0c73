// Stand-in for Firebase ComponentRegistrar (service, not rebuilt).
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List<?> getComponents();
}
