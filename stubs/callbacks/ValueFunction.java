// Stand-in for a renamed marker interface (library internal).
package callbacks;

public interface ValueFunction {
}
