// Stand-in for a renamed marker interface (library internal).
package actions;

public interface Action {
}
