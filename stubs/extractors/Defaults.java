// Stand-in for renamed default extractor flags (library internal).
package extractors;

public final class Defaults {
    public static int flags;

    private Defaults() {}
}
