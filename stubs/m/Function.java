// Stand-in for a renamed function interface (library internal).
package m;

public interface Function {
    Object apply(Object input);
}
