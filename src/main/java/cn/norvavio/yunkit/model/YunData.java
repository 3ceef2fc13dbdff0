/*
 * Base for serializable JSON models, with static helpers that convert between org.json objects,
 * JSON text and model instances by going through a Gson built fresh on each call. fromJson writes
 * a JSONObject back to text before Gson parses it, and toJson does the reverse, so both directions
 * depend on getGson's configuration.
 */
package cn.norvavio.yunkit.model;

import java.io.Serializable;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import unnamed.JsonConverterBuilder;

public abstract class YunData implements Serializable {
    private static final long serialVersionUID = 20210311;

    protected static final JSONObject EMPTY_JSON = new JSONObject();

    /**
     * The object is ignored here; subclasses pass it up and then read their fields themselves.
     */
    public YunData(JSONObject object) {
    }

    public YunData() {

    }

    /**
     * Accepts any Type despite the name; a list only gets typed elements when a parameterized Type
     * is given.
     */
    public static <T> T fromJsonArray(String jsonStr, Type type) throws JsonSyntaxException {
        return getGson().fromJson(jsonStr, type);
    }

    public static JSONObject toJson(YunData data) throws JSONException {
        String gsonString = getGson().toJson(data);
        return new JSONObject(gsonString);
    }

    public static <T extends YunData> T fromJson(final JSONObject object, Class<T> clazz) throws JsonSyntaxException {
        return getGson().fromJson(object.toString(), clazz);
    }

    public static <T> T fromJson(final JSONObject object, Type clazz) throws JsonSyntaxException {
        return getGson().fromJson(object.toString(), clazz);
    }

    /**
     * Builds and configures a new converter on every call, so no Gson instance is cached or shared
     * between calls.
     */
    public static Gson getGson() {
        JsonConverterBuilder t = new JsonConverterBuilder();
        t.configure();
        return t.build();
    }

    public JSONObject toJsonObject() throws JSONException {
        return toJson(this);
    }
}
