// Stand-in for a renamed protobuf ByteString.ByteArrayCopier (library internal). Java, so that
// implementers may declare the array nullable or not.
package androidx.datastore.preferences.protobuf;

public interface l_2 {
    byte[] copyFrom(byte[] bytes, int offset, int length);
}
