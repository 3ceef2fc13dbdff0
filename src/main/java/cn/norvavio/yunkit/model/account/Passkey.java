package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

@SuppressWarnings("unused")
public class Passkey extends YunData {

    @Exported
    @SerializedKey("result")
    public final String result;
    @Exported
    @SerializedKey("ssid")
    public final String ssid;
    @Exported
    @SerializedKey("pass_key")
    public final String pass_key;
    @Exported
    @SerializedKey("uzone")
    public final String uzone;
    @Exported
    @SerializedKey("token")
    public final String token;


    /**
     * Every field uses optString, so missing keys become empty strings rather than errors. data
     * must be non-null.
     */
    public Passkey(JSONObject data) {
        super(data);
        this.result = data.optString("result");
        this.ssid = data.optString("ssid");
        this.pass_key = data.optString("pass_key");
        this.uzone = data.optString("uzone");
        this.token = data.optString("token");

    }

    public static Passkey fromJsonObject(JSONObject data) {
        return new Passkey(data);
    }
}
