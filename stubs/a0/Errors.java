// Stand-in for a renamed error helper (library internal).
package a0;

public final class Errors {
    public static void raise(Object value) {}
}
