// Stand-in for a renamed Glide loader delegate (library internal): the owner and its kind.
package g4;

public final class Delegate {
    public Delegate(Object owner, int kind) {
    }
}
