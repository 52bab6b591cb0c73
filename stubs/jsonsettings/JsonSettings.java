// Stand-in for a renamed JSON encoder configuration (library internal).
package jsonsettings;

public final class JsonSettings {
    public static final JsonSettings instance = new JsonSettings();
}
