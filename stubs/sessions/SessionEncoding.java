// Stand-in for a renamed Firebase Sessions event encoder (service, not rebuilt): writes the event as JSON.
package sessions;

import encoding.DataEncoder;

import java.nio.charset.StandardCharsets;

public final class SessionEncoding {
    public static final DataEncoder encoder = (value, stream) ->
            stream.write(json.JsonWriter.instance.toJson(value).getBytes(StandardCharsets.UTF_8));
}
