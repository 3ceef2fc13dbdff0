package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 获取验证码发送给号码
 */
public class IdentitySMSCode extends YunData {
    /**
     * Result of the invoke
     */
    @SerializedName("result")
    @Expose
    public final String result;
    /**
     * Msg of the invoke
     */
    @SerializedName("msg")
    @Expose
    public final String msg;

    /**
     * Instantiates a new Identity sms code.
     *
     * @param json the JSONObject of identity sms info
     * @throws JSONException the json exception
     */
    public IdentitySMSCode(JSONObject json) throws JSONException {
        // Missing "result" or "msg" keys yield empty strings, so test for emptiness rather than
        // null.
        super(json);
        result = json.optString("result");
        msg = json.optString("msg");
    }

    /**
     * From json object.
     *
     * @param object the identity sms code object
     * @return the IdentitySMSCode instance
     * @throws JSONException the json exception
     */
    public static IdentitySMSCode fromJsonObject(JSONObject object) throws JSONException {
        // Delegates to the constructor; a null object throws NullPointerException.
        return new IdentitySMSCode(object);
    }
}
