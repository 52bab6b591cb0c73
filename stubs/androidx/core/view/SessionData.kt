// Stand-in for a renamed Crashlytics settings SessionData (library internal) under an androidx name.
package androidx.core.view

class SessionData(maxCustomExceptionEvents: Int, maxCompleteSessionsCount: Int, maxCustomKeys: Int)
