package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 去实名认证的状态信息（用户是否实名认证过）
 */
public class IdentityState extends YunData {
    /**
     * The idnumber of user.
     */
    @SerializedName("idnumber")
    @Expose
    public final String idnumber;
    /**
     * The name of user.
     */
    @SerializedName("name")
    @Expose
    public final String name;
    /**
     * need verify.
     */
    @SerializedName("need_verify")
    @Expose
    public final boolean need_verify;
    /**
     * result.
     */
    @SerializedName("result")
    @Expose
    public final String result;
    /**
     * verified.
     */
    @SerializedName("verified")
    @Expose
    public final int verified;

    /**
     * Instantiates a new Identity state.
     *
     * @param json the JSONObject of identity information
     * @throws JSONException the json exception
     */
    public IdentityState(JSONObject json) throws JSONException {
        super(json);
        idnumber = json.optString("idnumber");
        name = json.optString("name");
        // A missing need_verify reads false, the same value as an explicit false.
        need_verify = json.optBoolean("need_verify");
        result = json.optString("result");
        // A missing key gives 0, so an absent "verified" cannot be distinguished from the value 0.
        // Values are read with optInt, so a numeric string is also accepted.
        verified = json.optInt("verified");
    }

    /**
     * From json object.
     *
     * @param object the identity state obj
     * @return the IdentityState instance
     * @throws JSONException the json exception
     */
    public static IdentityState fromJsonObject(JSONObject object) throws JSONException {
        return new IdentityState(object);
    }
}
