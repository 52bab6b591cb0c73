// Stand-in for ExoPlayer's CueGroup under a renamed package (library internal).
package text

class CueGroup
