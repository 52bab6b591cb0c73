// Stand-in for a renamed playback holder (library internal): resource is released by its owner.
package playback;

public class PlaybackHolder {
    public Resource resource;

    public interface Resource {
        void release();
    }
}
