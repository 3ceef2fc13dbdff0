package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Note record. Parses either a body that wraps the fields under "note" or one that holds them at
 * the top level.
 */
public class NoteInfo extends YunData {

    @Exported
    @SerializedKey("ctime")
    public final long ctime;
    @Exported
    @SerializedKey("title")
    public final String title;
    @Exported
    @SerializedKey("userid")
    public final String userid;
    @Exported
    @SerializedKey("groupid")
    public final String groupid;
    @Exported
    @SerializedKey("content")
    public final String content;
    @Exported
    @SerializedKey("mtime")
    public final long mtime;
    @Exported
    @SerializedKey("id")
    public final String id;

    private static final long serialVersionUID = -859085299640369620L;

    public NoteInfo(JSONObject json) throws JSONException {
        super(json);
        // When "note" is absent or not an object, the outer object itself is read, so both shapes
        // parse the same way.
        JSONObject obj = json.optJSONObject("note");
        if (obj == null) {
            obj = json;
        }
        // Every key is required. A missing key throws JSONException, so no note is built
        // half-filled.
        ctime = obj.getLong("ctime");
        title = obj.getString("title");
        userid = obj.getString("userid");
        groupid = obj.getString("groupid");
        content = obj.getString("content");
        mtime = obj.getLong("mtime");
        id = obj.getString("id");
    }

    public static NoteInfo fromJsonObject(JSONObject json) throws JSONException {
        return new NoteInfo(json);
    }


    /**
     * Builds a note without a JSON source. The base is given the shared empty JSON.
     */
    public NoteInfo(long ctime, String title, String userid, String groupid, String content, long mtime, String id) {
        super(YunData.EMPTY_JSON);
        this.ctime = ctime;
        this.title = title;
        this.userid = userid;
        this.groupid = groupid;
        this.content = content;
        this.mtime = mtime;
        this.id = id;
    }
}
