// Stand-in for a renamed ListenerSet event (library internal) under an androidx.core name.
package androidx.core.app

class j_2(@JvmField val value: Any?, @JvmField val kind: Int)
