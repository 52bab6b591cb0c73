// Stand-in for Firebase FirebaseMessagingRegistrar (service, not rebuilt): no component.
package com.google.firebase.messaging;

import androidx.appcompat.widget.h4_2;

public class FirebaseMessagingRegistrar {
    public static Object a(h4_2 container) {
        return null;
    }
}
