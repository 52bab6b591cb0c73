// Stand-in for Firebase FirebasePerfRegistrar (service, not rebuilt): no component.
package com.google.firebase.perf;

import androidx.appcompat.widget.h4_2;

public class FirebasePerfRegistrar {
    public static Object a(h4_2 container) {
        return null;
    }
}
