/*
 * Holds the nickname, avatar and auth_type strings that the constructor reads from a reply;
 * fromJsonObject only forwards to that constructor.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UnRegisterInfo extends YunData {

    @SerializedName("nickname")
    @Expose
    public String nickname;

    @SerializedName("avatar")
    @Expose
    public String avatar;

    @SerializedName("auth_type")
    @Expose
    public String auth_type;
    public UnRegisterInfo(JSONObject jsonObject) {
        super(jsonObject);
        // On null input the three fields stay null; otherwise optString turns a missing key into
        // an empty string, so a field is null only when the object was null.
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
