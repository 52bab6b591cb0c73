// Stand-in for AppLovin AppLovinSdk (11.x initialisation): one instance per process; initialisation reports on the main thread.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinSdk {
    private static AppLovinSdk instance;
    private String mediationProvider;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public String getMediationProvider() {
        return mediationProvider;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    /**
     * Initialises nothing, unlike AppLovin; it only posts an empty configuration to the listener
     * on the main thread.
     */
    public void initializeSdk(SdkInitializationListener listener) {
        if (listener != null) {
            AppLovinSdkConfiguration configuration = new AppLovinSdkConfiguration() {
            };
            new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(configuration));
        }
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
