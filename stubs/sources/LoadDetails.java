// Stand-in for a renamed media3 LoadEventInfo (library internal).
package sources;

public class LoadDetails {
}
