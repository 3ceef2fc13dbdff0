package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

public class UserInfo extends YunData {

    @SerializedKey("userid")
    @Exported
    public String userid;

    @SerializedKey("nickname")
    @Exported
    public String nickname;

    @SerializedKey("avatar")
    @Exported
    public String avatar;

    /**
     * There is no null guard, so a null jsonObject throws NullPointerException at the first
     * optString. Missing keys become "".
     */
    public UserInfo(JSONObject jsonObject) {
        super(jsonObject);
        userid = jsonObject.optString("userid");
        nickname = jsonObject.optString("nickname");
        avatar = jsonObject.optString("avatar");
    }

    public static UserInfo fromJsonObject(final JSONObject json) throws JSONException {
        return new UserInfo(json);
    }
}
