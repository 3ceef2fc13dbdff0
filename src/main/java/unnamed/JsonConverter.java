package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Maps a parsed JSON tree onto a type through Gson.
 */
public final class JsonConverter {
    public static final JsonConverter DEFAULT = new JsonConverter(new Gson());

    private final Gson gson;

    public JsonConverter(Gson gson) {
        this.gson = gson;
    }

    public <T> T fromTree(JsonElement tree, Type type) {
        return gson.fromJson(tree, type);
    }
}
