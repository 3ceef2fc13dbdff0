package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

public class CDKeyInfo extends YunData {
    private static final long serialVersionUID = 6235096065524954304L;

    @Exported
    @SerializedKey("cdkey")
    public final String cdkey;
    @Exported
    @SerializedKey("remainingTime")
    public final String remainingTime;
    @Exported
    @SerializedKey("times")
    public final long times;

    public static CDKeyInfo fromJsonObject(JSONObject object) throws JSONException {
        return new CDKeyInfo(object);
    }

    /**
     * EMPTY_JSON only satisfies the super constructor, which ignores it.
     */
    public CDKeyInfo(String cdkey, String remainingTime, long times) {
        super(EMPTY_JSON);
        this.cdkey = cdkey;
        this.remainingTime = remainingTime;
        this.times = times;
    }

    /**
     * Every read uses an opt method, so missing keys give empty strings and 0. None of these calls
     * throws the declared JSONException.
     */
    public CDKeyInfo(JSONObject object) throws JSONException {
        super(object);
        cdkey = object.optString("cdkey");

        remainingTime = object.optString("remainingTime");

        times = object.optLong("times");
    }
}
