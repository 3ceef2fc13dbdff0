/*
 * Models one earlier version of a stored file as returned in JSON: identity, owner, size, time,
 * hash and version number, plus an optional tag block. Most keys are read with get* methods and
 * are required, so a missing key fails the whole parse. storid, fsha and tag_info are optional.
 * The value constructor sets the thirteen final fields and leaves tagInfo null.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreVersionInfo extends YunData {

    @Expose
    @SerializedName("id")
    public final String id;
    @Expose
    @SerializedName("fileid")
    public final String fileid;
    @Expose
    @SerializedName("groupid")
    public final String groupid;
    @Expose
    @SerializedName("userid")
    public final String userid;
    @Expose
    @SerializedName("fsize")
    public final long fsize;
    @Expose
    @SerializedName("mtime")
    public final long mtime;
    @Expose
    @SerializedName("reason")
    public final long reason;
    @Expose
    @SerializedName("storid")
    public final String storid;
    @Expose
    @SerializedName("user_nickname")
    public final String user_nickname;
    @Expose
    @SerializedName("user_pic")
    public final String user_pic;
    @Expose
    @SerializedName("isfirst")
    public final boolean isfirst;
    @Expose
    @SerializedName("fsha")
    public final String fsha;
    @Expose
    @SerializedName("fver")
    public final long fver;

    /**
     * Not final, so it stays null unless the JSON reply carries a tag_info object or a caller
     * assigns it later.
     */
    @Expose
    @SerializedName("tag_info")
    public HistoryTagInfo tagInfo;

    private static final long serialVersionUID = -8537680209506028605L;

    private static final String BUNDLE_KEY = "PRE_VER_INFO";

    public PreVersionInfo(JSONObject json) throws JSONException {
        super(json);
        this.id = json.getString("id");
        this.fileid = json.getString("fileid");
        this.groupid = json.getString("groupid");
        this.userid = json.getString("userid");
        this.fsize = json.getLong("fsize");
        this.mtime = json.getLong("mtime");
        // reason is read with getInt and widened into the long field.
        this.reason = json.getInt("reason");
        // storid and fsha use optString, so absent keys become empty strings instead of throwing.
        this.storid = json.optString("storid");
        this.user_nickname = json.getString("user_nickname");
        this.user_pic = json.getString("user_pic");
        // isfirst is required; a missing key throws like the other get* reads.
        this.isfirst = json.getBoolean("isfirst");
        this.fsha = json.optString("fsha");
        this.fver = json.getLong("fver");
        // Parsing of tag_info is delegated to HistoryTagInfo.fromJson with the class token. When
        // the key is absent or is not an object, the field is left null.
        final JSONObject tagInfoJson = json.optJSONObject("tag_info");
        if (tagInfoJson != null) {
            this.tagInfo = HistoryTagInfo.fromJson(tagInfoJson, HistoryTagInfo.class);
        }
    }

    public static PreVersionInfo fromJsonObject(JSONObject json) throws JSONException {
        return new PreVersionInfo(json);
    }

    public PreVersionInfo(String id, String fileid, String groupid, String userid, long fsize, long mtime, long reason, String storid, String user_nickname, String user_pic, boolean isfirst, String fsha, long fver) {
        super(YunData.EMPTY_JSON);
        this.id = id;
        this.fileid = fileid;
        this.groupid = groupid;
        this.userid = userid;
        this.fsize = fsize;
        this.mtime = mtime;
        this.reason = reason;
        this.storid = storid;
        this.user_nickname = user_nickname;
        this.user_pic = user_pic;
        this.isfirst = isfirst;
        this.fsha = fsha;
        this.fver = fver;
    }

}
