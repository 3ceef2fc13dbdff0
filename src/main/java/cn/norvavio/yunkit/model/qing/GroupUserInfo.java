/*
 * Holds one group member's profile: nickname, picture, registration time, role, user id and utype.
 * The JSON constructor accepts either a wrapper with a "member" object or the member fields at top
 * level, and fromJsonObject just delegates to it. A second constructor builds the same value from
 * plain arguments without any JSON.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupUserInfo extends YunData {

    private static final long serialVersionUID = 7612253908923716382L;

    @Expose
    @SerializedName("nickname")
    public final String nickname;

    @Expose
    @SerializedName("pic")
    public final String pic;

    @Expose
    @SerializedName("regtime")
    public final long regtime;

    @Expose
    @SerializedName("role")
    public final String role;

    @Expose
    @SerializedName("userid")
    public final String userid;

    @Expose
    @SerializedName("utype")
    public final String utype;

    public GroupUserInfo(JSONObject json) throws JSONException {
        super(json);

        // Falls back to the whole object when no "member" object is present, so both response
        // shapes parse the same way.
        JSONObject data = json.optJSONObject("member");
        if (data == null) {
            data = json;
        }

        // Every field is required: a missing key, or a regtime that is not a number, makes
        // getString or getLong throw JSONException.
        utype = data.getString("utype");
        pic = data.getString("pic");
        userid = data.getString("userid");
        regtime = data.getLong("regtime");
        role = data.getString("role");
        nickname = data.getString("nickname");
    }

    public static GroupUserInfo fromJsonObject(JSONObject json) throws JSONException {
        return new GroupUserInfo(json);
    }

    public GroupUserInfo(String utype,
                         String pic, String userid, long regtime, String role, String nickname) {
        super(EMPTY_JSON);
        this.utype = utype;
        this.pic = pic;
        this.userid = userid;
        this.regtime = regtime;
        this.role = role;
        this.nickname = nickname;
    }
}
