/*
 * Result string and ssid parsed leniently from a JSONObject; missing keys give empty strings, and
 * a null object throws NullPointerException in the constructor.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChinaMobileVerify extends YunData {
    @Expose
    @SerializedName("result")
    public final String result;

    @Expose
    @SerializedName("ssid")
    public final String ssid;

    public static ChinaMobileVerify fromJsonObject(JSONObject object) {
        return new ChinaMobileVerify(object);
    }

    public ChinaMobileVerify(JSONObject object) {
        super(object);
        this.result = object.optString("result");
        this.ssid = object.optString("ssid");
    }
}
