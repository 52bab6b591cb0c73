// Stand-in for a renamed media3 MediaSource (library internal).
package sources;

public class BaseSource {
}
