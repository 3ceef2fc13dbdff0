/*
 * Holds the reply to a roaming on/off request, read once from a JSONObject into final fields;
 * fromJsonObject turns a null input into a null result instead of a construction error.
 */
package cn.norvavio.yunkit.model.v5.roaming;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 开关漫游的返回信息
 */
public class RoamingSwitchInfo extends YunData {

    /**
     *  漫游状态
     */
    @SerializedName("switch")
    @Expose
    public final String switchValue;

    @SerializedName("mtime")
    @Expose

    public final long mtime;
    @SerializedName("tag")
    @Expose

    public final String tag;
    @SerializedName("result")
    @Expose

    public final String result;

    public RoamingSwitchInfo(JSONObject data)  {
        super(data);
        // optString and optLong never throw: a missing key gives an empty string or 0, so absent
        // data cannot be told apart from an empty value.
        this.switchValue = data.optString("switch");
        this.mtime = data.optLong("mtime");
        this.tag = data.optString("tag");
        this.result = data.optString("result");
    }


    public static RoamingSwitchInfo fromJsonObject(JSONObject data) {
        if (data == null) {
            return null;
        }
        return new RoamingSwitchInfo(data);

    }

}
