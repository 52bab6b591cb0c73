// Stand-in for a renamed datatransport TransportContext (library internal).
package transport

class EventContext
