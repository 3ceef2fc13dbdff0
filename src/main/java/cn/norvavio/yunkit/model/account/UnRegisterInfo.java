package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

public class UnRegisterInfo extends YunData {

    @SerializedKey("nickname")
    @Exported
    public String nickname;

    @SerializedKey("avatar")
    @Exported
    public String avatar;

    @SerializedKey("auth_type")
    @Exported
    public String auth_type;
    /**
     * A null jsonObject leaves every field null. Otherwise each missing key becomes "" through
     * optString.
     */
    public UnRegisterInfo(JSONObject jsonObject) {
        super(jsonObject);
        if (jsonObject == null) {
            return;
        }
        nickname = jsonObject.optString("nickname");
        avatar = jsonObject.optString("avatar");
        auth_type = jsonObject.optString("auth_type");
    }

    public static UnRegisterInfo fromJsonObject(final JSONObject json) throws JSONException {
        return new UnRegisterInfo(json);
    }
}
