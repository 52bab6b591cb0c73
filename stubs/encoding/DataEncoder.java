// Stand-in for a renamed Firebase encoders DataEncoder (library internal).
package encoding;

import java.io.IOException;
import java.io.OutputStream;

public interface DataEncoder {
    void encode(Object value, OutputStream stream) throws IOException;
}
