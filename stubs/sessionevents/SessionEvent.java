// Stand-in for a renamed Firebase Sessions event (service, not rebuilt).
package sessionevents;

public class SessionEvent {
}
