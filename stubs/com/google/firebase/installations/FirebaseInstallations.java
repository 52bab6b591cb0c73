// Stand-in for Firebase Installations (service, not rebuilt): registers nothing.
package com.google.firebase.installations;

public class FirebaseInstallations {
    public void doRegistrationOrRefresh(boolean forceRefresh) {}
}
