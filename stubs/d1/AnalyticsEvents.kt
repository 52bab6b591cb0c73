// Stand-ins for renamed media3 analytics collector and its error events (library internals).
package d1

// D() gives the current event time; E(time, id, event) sends an event to the listeners.
open class v_2 : analytics.DefaultEventCollector() {
    open fun D(): Any = System.currentTimeMillis()

    open fun E(eventTime: Any?, eventId: Int, event: Any?) {}
}

class p_2(eventTime: Any?, message: String?, kind: Int)

class s_2(eventTime: Any?, error: Exception?, kind: Int)
