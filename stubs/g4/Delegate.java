// Stand-in for a renamed Glide loader delegate (library internal): the owner and its kind.
package g4;

public final class Delegate {
    public final Object owner;
    public final int kind;

    public Delegate(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
