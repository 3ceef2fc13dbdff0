package cn.norvavio.yunkit.model.v7.account;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * User profile; every field is final and is set once in the JSON constructor.
 */
public class UserProfileV7 extends YunData {
    private static final long serialVersionUID = -4546171216726591245L;

    @Exported
    @SerializedKey("account")
    public final String account;

    @Exported
    @SerializedKey("avatar")
    public final String avatar;

    @Exported
    @SerializedKey("company_id")
    public final long companyId;

    @Exported
    @SerializedKey("ctime")
    public final long ctime;

    @Exported
    @SerializedKey("gender")
    public final String gender;

    @Exported
    @SerializedKey("login_mode")
    public final String login_mode;

    @Exported
    @SerializedKey("nick_name")
    public final String nick_name;

    @Exported
    @SerializedKey("regtime")
    public final long regtime;

    @Exported
    @SerializedKey("role")
    public final String role;

    @Exported
    @SerializedKey("status")
    public final String status;

    @Exported
    @SerializedKey("user_id")
    public final String user_id;

    /**
     * Missing keys never throw: strings become "" and companyId, ctime and regtime become 0.
     */
    public UserProfileV7(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        account = jsonObject.optString("account");
        avatar = jsonObject.optString("avatar");
        companyId = jsonObject.optLong("company_id");
        ctime = jsonObject.optLong("ctime");
        gender = jsonObject.optString("gender");
        login_mode = jsonObject.optString("login_mode");
        nick_name = jsonObject.optString("nick_name");
        regtime = jsonObject.optLong("regtime");
        role = jsonObject.optString("role");
        status = jsonObject.optString("status");
        // user_id is read as text; optString gives the text form when the value is a number.
        user_id = jsonObject.optString("user_id");
    }

    /**
     * Returns null for null input.
     */
    public static UserProfileV7 fromJsonObject(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        return new UserProfileV7(jsonObject);
    }
}
