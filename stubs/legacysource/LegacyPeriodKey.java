// Stand-in for a renamed ExoPlayer 2 MediaPeriodId (library internal).
package legacysource;

public class LegacyPeriodKey {
}
