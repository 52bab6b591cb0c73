// Stand-in for a renamed media3 MediaSource.MediaPeriodId (library internal).
package sources;

public class PeriodKey {
}
