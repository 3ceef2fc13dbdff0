/*
 * Builds an immutable note record either from a server JSON reply or directly from values. The
 * JSON constructor accepts the note fields nested under a "note" key or at the top level of the
 * object. All seven fields are required, so a missing key aborts construction with a
 * JSONException. The value constructor passes YunData.EMPTY_JSON to the base class instead of a
 * reply.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NoteInfo extends YunData {

    @Expose
    @SerializedName("ctime")
    public final long ctime;
    @Expose
    @SerializedName("title")
    public final String title;
    @Expose
    @SerializedName("userid")
    public final String userid;
    @Expose
    @SerializedName("groupid")
    public final String groupid;
    @Expose
    @SerializedName("content")
    public final String content;
    @Expose
    @SerializedName("mtime")
    public final long mtime;
    @Expose
    @SerializedName("id")
    public final String id;

    private static final long serialVersionUID = -859085299640369620L;

    public NoteInfo(JSONObject json) throws JSONException {
        // The base class receives the whole object passed in, including any "note" wrapper, not
        // just the unwrapped part.
        super(json);
        // optJSONObject returns null when "note" is absent or is not an object, and that null
        // triggers the fallback to the flat layout below.
        JSONObject obj = json.optJSONObject("note");
        if (obj == null) {
            obj = json;
        }
        ctime = obj.getLong("ctime");
        title = obj.getString("title");
        userid = obj.getString("userid");
        groupid = obj.getString("groupid");
        content = obj.getString("content");
        mtime = obj.getLong("mtime");
        id = obj.getString("id");
    }

    /**
     * Factory alias for the JSON constructor; its JSONException passes through unchanged.
     */
    public static NoteInfo fromJsonObject(JSONObject json) throws JSONException {
        return new NoteInfo(json);
    }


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
