// Stand-in for a renamed media3 marker interface (library internal).
package androidx.media3.common;

public interface l_2 {
}
