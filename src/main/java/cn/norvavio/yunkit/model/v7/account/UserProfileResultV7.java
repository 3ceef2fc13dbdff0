package cn.norvavio.yunkit.model.v7.account;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Holds a result code, msg, detail and the profile itself.
 */
public class UserProfileResultV7 extends YunData {
    private static final long serialVersionUID = -6708029279995629404L;

    @Exported
    @SerializedKey("code")
    public int code;

    @Exported
    @SerializedKey("data")
    public UserProfileV7 data;

    @Exported
    @SerializedKey("detail")
    public String detail;

    @Exported
    @SerializedKey("msg")
    public String msg;

    public UserProfileResultV7(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        // code is 0 when the key is absent.
        code = jsonObject.optInt("code");
        // data is null when "data" is missing or is not a JSON object.
        data = UserProfileV7.fromJsonObject(jsonObject.optJSONObject("data"));
        // detail and msg become "" when absent.
        detail = jsonObject.optString("detail");
        msg = jsonObject.optString("msg");
    }

    /**
     * Returns null for null input.
     */
    public static UserProfileResultV7 fromJsonObject(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        return new UserProfileResultV7(jsonObject);
    }
}
