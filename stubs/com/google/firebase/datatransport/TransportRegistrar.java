// Stand-in for Firebase TransportRegistrar (service, not rebuilt): no component.
package com.google.firebase.datatransport;

import androidx.appcompat.widget.h4_2;

public class TransportRegistrar {
    public static Object a(h4_2 container) {
        return null;
    }
}
