// Stand-in for a renamed media3 MediaLoadData (library internal).
package sources;

public class LoadPayload {
}
