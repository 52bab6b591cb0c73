// Stand-in for a renamed ListenerSet event (library internal) under an androidx.core name.
package androidx.core.app

class j_2(value: Any?, kind: Int)
