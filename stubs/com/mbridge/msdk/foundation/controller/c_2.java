// Stand-in for a renamed Mintegral SDK internal (ad SDK, not served): the SDK context holder, empty here.
package com.mbridge.msdk.foundation.controller;

import android.content.Context;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();
    private Context context;

    public static c_2 getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public Object k() {
        return null;
    }
}
