// Stand-in for a renamed media3 Format (library internal).
package androidx.media3.common

class x_2
