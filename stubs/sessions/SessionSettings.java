// Stand-in for a renamed Firebase Sessions settings holder (service, not rebuilt).
package sessions;

public final class SessionSettings {
    public static final SessionSettings instance = new SessionSettings();
}
