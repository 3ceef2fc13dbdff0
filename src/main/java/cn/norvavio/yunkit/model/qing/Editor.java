package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Built through fromJsonObject. All four keys are required strings, and a missing one throws
 * JSONException.
 */
public class Editor extends YunData {
    @SerializedKey("nickname")
    @Exported
    public final String nickname;
    @SerializedKey("pic")
    @Exported
    public final String pic;
    @SerializedKey("userid")
    @Exported
    public final String userid;
    @SerializedKey("utype")
    @Exported
    public final String utype;

    /**
     * There is no explicit super call, so the YunData no-argument constructor runs.
     */
    public Editor(String nickname, String pic, String userid, String utype) {
        this.nickname = nickname;
        this.pic = pic;
        this.userid = userid;
        this.utype = utype;
    }

    private static final long serialVersionUID = 6032638747826261291L;

    public static Editor fromJsonObject(final JSONObject object)
            throws JSONException {
        final String nickname = object.getString("nickname");
        final String pic = object.getString("pic");
        final String userid = object.getString("userid");
        final String utype = object.getString("utype");

        return new Editor(nickname, pic, userid, utype);
    }
}
