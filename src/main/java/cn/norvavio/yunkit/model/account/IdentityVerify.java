package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 实名认证结果
 */

public class IdentityVerify extends YunData {
    /**
     * The idnumber of user.
     */
    @SerializedName("idnumber")
    @Expose
    public final String idnumber;
    /**
     * msg.
     */
    @SerializedName("msg")
    @Expose
    public final String msg;
    /**
     * The name of user.
     */
    @SerializedName("name")
    @Expose
    public final String name;
    /**
     * result.
     */
    @SerializedName("result")
    @Expose
    public final String result;
    /**
     * valid.
     */
    @SerializedName("valid")
    @Expose
    public final String valid;

    /**
     * Instantiates a new Identity verify.
     *
     * @param json the JSONObject of identity information
     * @throws JSONException the json exception
     */
    public IdentityVerify(JSONObject json) throws JSONException {
        // Every field falls back to "" when its key is missing; none is ever null after this
        // constructor.
        super(json);
        idnumber = json.optString("idnumber");
        msg = json.optString("msg");
        name = json.optString("name");
        result = json.optString("result");
        // valid is kept as a string, not a boolean, and is "" when absent. Compare it as text.
        valid = json.optString("valid");

    }

    /**
     * From json object.
     *
     * @param object the identity verify code object
     * @return the IdentityVerify instance
     * @throws JSONException the json exception
     */
    public static IdentityVerify fromJsonObject(JSONObject object) throws JSONException {
        return new IdentityVerify(object);
    }
}
