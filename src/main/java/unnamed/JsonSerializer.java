package unnamed;

import java.util.Map;

import org.json.JSONObject;

/**
 * Writes a map as compact JSON text.
 */
public final class JsonSerializer {
    public static final int DEFAULT_MODE = 0;

    private JsonSerializer() {
    }

    public static String serialize(Map map, JsonOptions options) {
        return new JSONObject(map).toString();
    }
}
