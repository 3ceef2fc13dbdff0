/*
 * Immutable copy of seven strings from an SMS registration reply: result, user id, the two sid
 * fields, access id, secret key and login mode. Each is read with optString, so an absent key
 * becomes an empty string instead of an error.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class SmsSafeRegister extends YunData {

    @Expose
    @SerializedName("result")
    public final String result;
    @Expose
    @SerializedName("userid")
    public final String userid;
    @Expose
    @SerializedName("wps_sid")
    public final String wps_sid;
    @Expose
    @SerializedName("wps_sids")
    public final String wps_sids;
    @Expose
    @SerializedName("accessid")
    public final String accessid;
    @Expose
    @SerializedName("secretkey")
    public final String secretkey;
    @Expose
    @SerializedName("loginmode")
    public final String loginmode;


    public SmsSafeRegister(JSONObject data) {
        super(data);
        this.result = data.optString("result");
        this.userid = data.optString("userid");
        this.wps_sid = data.optString("wps_sid");
        this.wps_sids = data.optString("wps_sids");
        this.accessid = data.optString("accessid");
        this.secretkey = data.optString("secretkey");
        this.loginmode = data.optString("loginmode");
    }

    /**
     * No null check; data must not be null because the constructor reads from it directly.
     */
    public static SmsSafeRegister fromJsonObject(JSONObject data) {
        return new SmsSafeRegister(data);
    }
}
