// Stand-in for a renamed Crashlytics CurrentTimeProvider (library internal) under an androidx name.
package androidx.work

interface CurrentTimeProvider
