/*
 * Describes a light link share of a file: its owner, group, file identity and name, size, times,
 * URL, click count and user count. The JSON constructor reads from a "lightlink" object when
 * present, otherwise from the top level. It uses only opt lookups, so a missing key never raises
 * an error. The argument constructor builds the same value without JSON.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LightlinkInfo extends YunData {

    private static final long serialVersionUID = 8408497114436639516L;

    @Expose
    @SerializedName("parent")
    public final String parent;

    @Expose
    @SerializedName("userid")
    public final String userid;

    @Expose
    @SerializedName("fileid")
    public final String fileid;

    @Expose
    @SerializedName("groupid")
    public final String groupid;

    @Expose
    @SerializedName("chkcode")
    public final String chkcode;

    @Expose
    @SerializedName("url")
    public final String url;

    @Expose
    @SerializedName("sid")
    public final String sid;

    @Expose
    @SerializedName("type")
    public final String type;

    @Expose
    @SerializedName("nickname")
    public final String nickname;

    @Expose
    @SerializedName("pic")
    public final String pic;

    @Expose
    @SerializedName("fname")
    public final String fname;

    @Expose
    @SerializedName("b64name")
    public final String b64name;

    /**
     * fsize, ctime and mtime are boxed Longs, but the JSON constructor always fills them from
     * optLong, so they are never null when parsed; only the argument constructor can leave them
     * null.
     */
    @Expose
    @SerializedName("fsize")
    public final Long fsize;

    @Expose
    @SerializedName("ctime")
    public final Long ctime;

    @Expose
    @SerializedName("mtime")
    public final Long mtime;

    @Expose
    @SerializedName("clicked")
    public final long clicked;

    /**
     * Kept as a string, unlike the numeric clicked count.
     */
    @Expose
    @SerializedName("user_count")
    public final String user_count;

    public LightlinkInfo(JSONObject json) throws JSONException {
        super(json);

        // Falls back to the whole object when no "lightlink" object is present, so wrapped and
        // flat responses parse alike.
        JSONObject data = json.optJSONObject("lightlink");
        if (data == null) {
            data = json;
        }

        // Every lookup is optional: missing strings become empty and missing numbers become 0, so
        // a response without a key cannot be told apart from one holding an empty or zero value.
        parent = data.optString("parent");
        url = data.optString("url");
        // For example, {"fsize":"2048"} yields 2048 because optLong converts numeric strings,
        // while a non-numeric value yields 0.
        fsize = data.optLong("fsize", 0);
        pic = data.optString("pic");
        userid = data.optString("userid");
        groupid = data.optString("groupid");
        nickname = data.optString("nickname");
        mtime = data.optLong("mtime");
        ctime = data.optLong("ctime");
        fname = data.optString("fname");
        sid = data.optString("sid");
        chkcode = data.optString("chkcode");
        fileid = data.optString("fileid");
        type = data.optString("type");
        user_count = data.optString("user_count");

        clicked = data.optLong("clicked");
        b64name = data.optString("b64name");
    }

    public static LightlinkInfo fromJsonObject(JSONObject json) throws JSONException {
        return new LightlinkInfo(json);
    }

    public LightlinkInfo(String parent, String url, Long fsize, String pic, String userid,
                         String groupid, String nickname, Long mtime, Long ctime, String fname,
                         String sid, String chkcode, String fileid, String type, String userCount, long clicked, String b64name) {
        super(EMPTY_JSON);
        this.parent = parent;
        this.url = url;
        this.fsize = fsize;
        this.pic = pic;
        this.userid = userid;
        this.groupid = groupid;
        this.nickname = nickname;
        this.mtime = mtime;
        this.ctime = ctime;
        this.fname = fname;
        this.sid = sid;
        this.chkcode = chkcode;
        this.fileid = fileid;
        this.type = type;
        this.user_count = userCount;
        this.clicked = clicked;
        this.b64name = b64name;
    }
}
