// Stand-in for a renamed Firebase Installations internal (service, not rebuilt).
package com.google.firebase.installations;

public class a {
    public void a(boolean forceRefresh) {}
}
