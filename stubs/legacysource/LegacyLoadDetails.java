// Stand-in for a renamed ExoPlayer 2 LoadEventInfo (library internal).
package legacysource;

public class LegacyLoadDetails {
}
