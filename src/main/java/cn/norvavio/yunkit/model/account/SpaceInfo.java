/*
 * Holds a user's storage figures as used, available and total longs. The JSON constructor requires
 * all three keys. toJsonObject writes the same three keys, so its output parses back into an equal
 * object. Nothing checks that used plus available equals total.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 用户所拥有的空间信息
 */
public class SpaceInfo extends YunData {

    private static final long serialVersionUID = -5388601472723987550L;

    @Expose
    @SerializedName("used")
    public final long used; // 已使用空间
    @Expose
    @SerializedName("available")
    public final long available; // 剩余可用空间
    @Expose
    @SerializedName("total")
    public final long total; // 总空间

    /**
     * getLong throws JSONException when any of the three keys is missing or not numeric.
     */
    public SpaceInfo(JSONObject jData) throws JSONException {
        super(jData);
        this.used = jData.getLong("used");
        this.available = jData.getLong("available");
        this.total = jData.getLong("total");

    }

    public static SpaceInfo fromJsonObject(JSONObject jData) throws JSONException {
        return new SpaceInfo(jData);
    }

    /**
     * Unlike the privilege models, a JSONException here is thrown to the caller, not logged and
     * turned into null.
     */
    @Override
    public JSONObject toJsonObject() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("used", used);
        jsonObject.put("available", available);
        jsonObject.put("total", total);
        return jsonObject;
    }

    /**
     * Builds from known numbers; the base receives YunData.EMPTY_JSON since no source object
     * exists.
     */
    public SpaceInfo(long used, long available, long total) {
        super(YunData.EMPTY_JSON);
        this.used = used;
        this.available = available;
        this.total = total;
    }
}
