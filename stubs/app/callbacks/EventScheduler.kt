// Stand-ins for renamed datatransport WorkInitializer / WorkScheduler (library internals).
package app.callbacks

import transport.EventContext

interface EventScheduler {
    fun schedule(context: EventContext, attempt: Int, force: Boolean)
}

class EventRescheduler(@JvmField val eventStore: Any, @JvmField val scheduler: Any)
