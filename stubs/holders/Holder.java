// Stand-in for a renamed holder type (library internal), only as a cast target.
package holders;

public class Holder {
}
