// Stand-in for a renamed protobuf marker interface (library internal).
package androidx.datastore.preferences.protobuf;

public interface p0_2 {
}
