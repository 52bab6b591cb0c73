// Stand-in for Firebase FirebaseInstallationsRegistrar (service, not rebuilt): no component.
package com.google.firebase.installations;

import androidx.appcompat.widget.h4_2;

public class FirebaseInstallationsRegistrar {
    public static Object a(h4_2 container) {
        return null;
    }
}
