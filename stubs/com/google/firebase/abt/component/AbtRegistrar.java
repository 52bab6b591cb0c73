// Stand-in for Firebase AbtRegistrar (service, not rebuilt): no A/B-testing component.
package com.google.firebase.abt.component;

import androidx.appcompat.widget.h4_2;

public class AbtRegistrar {
    public static Object a(h4_2 container) {
        return null;
    }
}
