/*
 * Holds the five strings of a passkey reply (result, ssid, pass_key, uzone and token) as immutable
 * fields.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Passkey extends YunData {

    @Expose
    @SerializedName("result")
    public final String result;
    @Expose
    @SerializedName("ssid")
    public final String ssid;
    @Expose
    @SerializedName("pass_key")
    public final String pass_key;
    @Expose
    @SerializedName("uzone")
    public final String uzone;
    @Expose
    @SerializedName("token")
    public final String token;


    /**
     * Uses optString for every key, so an absent key becomes an empty string rather than an error.
     */
    public Passkey(JSONObject data) {
        super(data);
        this.result = data.optString("result");
        this.ssid = data.optString("ssid");
        this.pass_key = data.optString("pass_key");
        this.uzone = data.optString("uzone");
        this.token = data.optString("token");

    }

    /**
     * Unlike factories that return null for null input, this passes the object straight to the
     * constructor, so data must not be null.
     */
    public static Passkey fromJsonObject(JSONObject data) {
        return new Passkey(data);
    }
}
