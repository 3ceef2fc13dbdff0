/*
 * Wraps a reply's result and ssid strings, read once by the constructor into final fields;
 * fromJsonObject only forwards to that constructor.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TelecomVerify extends YunData {

    @SerializedName("result")
    @Expose
    public final String result;

    @SerializedName("ssid")
    @Expose
    public final String ssid;

    public TelecomVerify(final JSONObject json) {
        super(json);
        // optString returns an empty string for a missing key, so neither field is null once
        // construction ends.
        result = json.optString("result");
        ssid = json.optString("ssid");
    }

    public static TelecomVerify fromJsonObject(final JSONObject json) {
        return new TelecomVerify(json);
    }
}
