/*
 * Turns response text into the requested Java type with a Gson instance from JsonConverterBuilder.
 * Gson parse failures are rethrown as YunJsonException, which keeps the raw content.
 */
package cn.norvavio.yunkit.dynamic;

import cn.norvavio.yunkit.exception.YunJsonException;

import java.lang.reflect.Type;

import org.json.JSONException;

import unnamed.ApiResponse;
import com.google.gson.Gson;
import unnamed.JsonConverterBuilder;
import com.google.gson.JsonParseException;

public class GsonConverter implements ResultConverter {

    private final Gson mGson;

    public GsonConverter() {
        mGson = new JsonConverterBuilder().create();
    }

    @Override
    public Object convert(ApiResponse response, String content, Type type)
            throws YunJsonException {
        try {
            return mGson.fromJson(content, type);
        } catch (JsonParseException e) {
            // The JsonParseException is wrapped in an org.json JSONException, so callers get one
            // exception type that holds the text that failed to parse.
            throw new YunJsonException(content, new JSONException(e));
        }
    }
}
