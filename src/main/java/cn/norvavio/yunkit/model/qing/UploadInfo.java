/*
 * Parses the "uploadinfo" object of an upload response into the URL, store, key, retry stores,
 * headers and params that an upload request needs. All reading happens once in the constructor and
 * the getters only return the stored values. "url", "store", "retry_stores", "headers" and
 * "params" are required; a JSONException from any of them is handed to ThrowHelper together with
 * the whole response.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.exception.YunJsonException;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ThrowHelper;

public class UploadInfo {
    private String url;
    private String store;
    /**
     * Comma-joined list built by the constructor; it starts empty so the loop can append to it.
     */
    private String retryStores = "";
    private String key = "";
    private String staticUploadUrl;
    private Map<String, String> headers = new HashMap<String, String>();
    private JSONObject paramsObject;

    public UploadInfo(JSONObject response) throws YunJsonException {
        try {
            JSONObject innerInfo = response.getJSONObject("uploadinfo");
            url = innerInfo.getString("url");
            staticUploadUrl = innerInfo.optString("static_upload_url");
            store = innerInfo.getString("store");
            key = innerInfo.optString("key");
            // For ["a","b"] the loop yields "a,b"; an empty array leaves the string empty.
            JSONArray array = innerInfo.getJSONArray("retry_stores");
            for (int i = 0; i < array.length(); ++i) {
                retryStores += (i == 0 ? array.getString(i) : ("," + array.getString(i)));
            }
            jsonToMap(innerInfo.getJSONObject("headers"), headers);
            paramsObject = innerInfo.getJSONObject("params");
        } catch (JSONException jex) {
            ThrowHelper.throwYunJsonException(response, jex);
        }

    }

    /**
     * Copies each key of jsonObject into strMap as a string; an object with no keys gives null
     * from names() and adds nothing.
     */
    private static void jsonToMap(final JSONObject jsonObject, Map<String, String> strMap) throws JSONException {
        JSONArray names = jsonObject.names();
        if (null == names) {
            return;
        }
        for (int i = 0; i < names.length(); ++i) {
            String name = names.getString(i);
            strMap.put(name, jsonObject.getString(name));
        }
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getKey() {
        return key;
    }

    public JSONObject getParams() {
        return paramsObject;
    }

    /**
     * Returns an empty string when params has no such key.
     */
    public String getParamsString(String key) {
        return paramsObject.optString(key);
    }

    public String getRetryStores() {
        return retryStores;
    }

    public String getStaticUploadUrl() {
        return staticUploadUrl;
    }

    public String getStore() {
        return store;
    }

    public String getUrl() {
        return url;
    }
}
