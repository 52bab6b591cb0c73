// Stand-in for a renamed media3 VideoSize (library internal).
package androidx.media3.common

class k1_2
