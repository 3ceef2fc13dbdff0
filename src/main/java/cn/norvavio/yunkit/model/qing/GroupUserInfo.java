package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Member of a group as returned by the server; the payload may nest the fields under "member" or
 * carry them at top level.
 */
public class GroupUserInfo extends YunData {

    private static final long serialVersionUID = 7612253908923716382L;

    @Exported
    @SerializedKey("nickname")
    public final String nickname;

    @Exported
    @SerializedKey("pic")
    public final String pic;

    @Exported
    @SerializedKey("regtime")
    public final long regtime;

    @Exported
    @SerializedKey("role")
    public final String role;

    @Exported
    @SerializedKey("userid")
    public final String userid;

    @Exported
    @SerializedKey("utype")
    public final String utype;

    public GroupUserInfo(JSONObject json) throws JSONException {
        super(json);

        // Falls back to the outer object when "member" is absent or not an object.
        JSONObject data = json.optJSONObject("member");
        if (data == null) {
            data = json;
        }

        // All six keys are required; any missing key throws JSONException.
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
