/*
 * Holds a user's id, nickname and avatar, each read with optString in the constructor;
 * fromJsonObject only forwards to that constructor.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfo extends YunData {

    @SerializedName("userid")
    @Expose
    public String userid;

    @SerializedName("nickname")
    @Expose
    public String nickname;

    @SerializedName("avatar")
    @Expose
    public String avatar;

    public UserInfo(JSONObject jsonObject) {
        super(jsonObject);
        // jsonObject must not be null, since its methods are called directly; a missing key gives
        // an empty string rather than null.
        userid = jsonObject.optString("userid");
        nickname = jsonObject.optString("nickname");
        avatar = jsonObject.optString("avatar");
    }

    public static UserInfo fromJsonObject(final JSONObject json) throws JSONException {
        return new UserInfo(json);
    }
}
