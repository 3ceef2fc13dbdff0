/*
 * Reads the client caching flag from a response whose "cfg" value is itself a JSON document held
 * as a string, so the data is parsed twice.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClientConfig extends YunData {

    @SerializedName("allow_cache")
    @Expose
    public final int allow_cache;

    private static final long serialVersionUID = -3847755283365422922L;

    public ClientConfig(final JSONObject object) throws JSONException {
        super(object);

        // A missing "cfg" or text that is not valid JSON throws; for example cfg text
        // {"allow_cache":1} gives 1, and cfg text without allow_cache gives 0.
        String cfg = object.getString("cfg");
        JSONObject cfgjson = new JSONObject(cfg);
        this.allow_cache = cfgjson.optInt("allow_cache");
    }

    public static ClientConfig fromJsonObject(final JSONObject jsonObject)
            throws JSONException {
        return new ClientConfig(jsonObject);
    }

    public ClientConfig(int allow_cache) {
        super(EMPTY_JSON);
        this.allow_cache = allow_cache;
    }
}
