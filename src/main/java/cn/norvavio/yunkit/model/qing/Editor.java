/*
 * Describes an editing user by nickname, picture, user ID and user type, built either from plain
 * values or, through the static factory, from a JSON object.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Editor extends YunData {
    @SerializedName("nickname")
    @Expose
    public final String nickname;
    @SerializedName("pic")
    @Expose
    public final String pic;
    @SerializedName("userid")
    @Expose
    public final String userid;
    @SerializedName("utype")
    @Expose
    public final String utype;

    public Editor(String nickname, String pic, String userid, String utype) {
        this.nickname = nickname;
        this.pic = pic;
        this.userid = userid;
        this.utype = utype;
    }

    private static final long serialVersionUID = 6032638747826261291L;

    /**
     * All four keys are required; a missing one throws JSONException before any Editor is created,
     * because the values are read into locals first.
     */
    public static Editor fromJsonObject(final JSONObject object)
            throws JSONException {
        final String nickname = object.getString("nickname");
        final String pic = object.getString("pic");
        final String userid = object.getString("userid");
        final String utype = object.getString("utype");

        return new Editor(nickname, pic, userid, utype);
    }
}
