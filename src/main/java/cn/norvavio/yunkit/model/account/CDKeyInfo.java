/*
 * CD key record with a key string, remaining-time text and a count, built from given values or by
 * lenient parsing of a JSONObject.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CDKeyInfo extends YunData {
    private static final long serialVersionUID = 6235096065524954304L;

    @Expose
    @SerializedName("cdkey")
    public final String cdkey;
    @Expose
    @SerializedName("remainingTime")
    public final String remainingTime;
    @Expose
    @SerializedName("times")
    public final long times;

    public static CDKeyInfo fromJsonObject(JSONObject object) throws JSONException {
        return new CDKeyInfo(object);
    }

    public CDKeyInfo(String cdkey, String remainingTime, long times) {
        super(EMPTY_JSON);
        this.cdkey = cdkey;
        this.remainingTime = remainingTime;
        this.times = times;
    }

    /**
     * None of the opt getters here throws on missing keys: absent strings become empty and times
     * becomes 0.
     */
    public CDKeyInfo(JSONObject object) throws JSONException {
        super(object);
        cdkey = object.optString("cdkey");

        remainingTime = object.optString("remainingTime");

        times = object.optLong("times");
    }
}
