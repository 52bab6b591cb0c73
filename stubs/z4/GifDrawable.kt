// Stand-in for a renamed Glide GifDrawable (library internal): state.frameLoader.source is its decoder.
package z4

class GifDrawable(@JvmField val state: State) {
    class State(@JvmField val frameLoader: FrameLoader)

    class FrameLoader(@JvmField val source: Any)
}
