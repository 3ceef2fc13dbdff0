/*
 * Holds total and used space numbers, read from a JSON object or passed in. Both fields are
 * non-final and can be changed after construction.
 */
package cn.norvavio.yunkit.model.v3;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class V3SpaceInfo extends YunData {
    @Expose
    @SerializedName("total")
    public long total;
    @Expose
    @SerializedName("used")
    public long used;

    /**
     * This constructor declares no JSONException, since optLong never throws. A missing key gives
     * 0.
     */
    public V3SpaceInfo(JSONObject jsonObject) {
        super(jsonObject);
        total = jsonObject.optLong("total");
        used = jsonObject.optLong("used");
    }

    /**
     * A null input returns null; any other object goes straight to the constructor.
     */
    public static V3SpaceInfo fromJsonObject(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        return new V3SpaceInfo(jsonObject);
    }

    public V3SpaceInfo(long total, long used) {
        super(EMPTY_JSON);
        this.total = total;
        this.used = used;
    }
}
