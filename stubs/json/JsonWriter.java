// Stand-in for a renamed JSON encoder (library internal): writes objects with Gson.
package json;

import com.google.gson.Gson;

public final class JsonWriter {
    public static final JsonWriter instance = new JsonWriter();
    private final Gson gson = new Gson();

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
