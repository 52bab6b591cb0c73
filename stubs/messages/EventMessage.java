// Stand-in for a renamed Firebase messaging event (service, not rebuilt).
package messages;

public class EventMessage {
}
