// Stand-ins for renamed media3 analytics collector and its error events (library internals).
package d1

// generateReadingMediaPeriodEventTime() gives the current event time; sendEvent(time, id, event)
// sends an event to the listeners.
open class v_2 : analytics.DefaultEventCollector() {
    open fun generateReadingMediaPeriodEventTime(): Any = System.currentTimeMillis()

    open fun sendEvent(eventTime: Any?, eventId: Int, event: Any?) {}
}

class p_2(eventTime: Any?, message: String?, kind: Int)

class s_2(eventTime: Any?, error: Exception?, kind: Int)
