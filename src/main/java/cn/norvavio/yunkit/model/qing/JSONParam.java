/*
 * Wraps an org.json JSONObject behind typed getters and setters that never pass JSONException to
 * the caller. Getters use the opt methods, so a missing or mistyped key yields a default (false,
 * NaN, 0 or an empty string) instead of failing. The put overloads swallow any JSONException. A
 * nested object is wrapped as a new JSONParam that shares the same underlying JSONObject, so
 * writes through a child change the parent.
 */
package cn.norvavio.yunkit.model.qing;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CoroutineErrors;

public class JSONParam {

    private JSONObject mData;

    /**
     * Every constructor funnels through here, so mData is never left null.
     */
    private JSONParam(JSONObject data) {
        if (data == null) {
            CoroutineErrors.fail("object can not be null");
            throw null;
        }

        mData = data;
    }

    /**
     * Returns null instead of throwing when the text is not a valid JSON object.
     */
    public static JSONParam fromJson(String json) {
        try {
            return new JSONParam(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public boolean getBoolean(String key) {
        return mData.optBoolean(key);
    }

    public JSONObject getData() {
        return mData;
    }

    public double getDouble(String key) {
        return mData.optDouble(key);
    }

    public int getInt(String key) {
        return mData.optInt(key);
    }

    public JSONParam getJSONParam(String key) {
        JSONObject object = mData.optJSONObject(key);
        if (object != null) {
            return new JSONParam(object);
        }

        return null;
    }

    public long getLong(String key) {
        return mData.optLong(key);
    }

    public String getString(String key) {
        return mData.optString(key);
    }

    public void put(String key, JSONParam value) {
        try {
            // A null value is passed on to JSONObject.put, which in org.json removes the key
            // rather than storing null.
            mData.put(key, value != null ? value.getData() : null);
        } catch (JSONException e) {
        }
    }

    public String toJson() {
        return mData.toString();
    }

    /**
     * JSONObject rejects NaN and infinite doubles with JSONException, so such a put is silently
     * dropped.
     */
    public void put(String key, double value) {
        try {
            mData.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public JSONParam(String json) throws JSONException {
        this(new JSONObject(json));
    }

    public void put(String key, int value) {
        try {
            mData.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public void put(String key, long value) {
        try {
            mData.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public JSONParam() {
        this(new JSONObject());
    }

    public void put(String key, String value) {
        try {
            mData.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public void put(String key, boolean value) {
        try {
            mData.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
