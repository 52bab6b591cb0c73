// Stand-in for ExoPlayer's VideoSize under a renamed package (library internal).
package video

class VideoSize
