/*
 * Parses one version of a file's history: identity, size, hash, storage, version number, deletion
 * state, creator, modifier, an optional tag and modification time. Every key is read with opt
 * methods, so missing values become empty strings, 0 or false rather than errors. Creator and
 * modifier come from nested objects when present and otherwise from the top-level keys. The tag is
 * handed to Gson as JSON text.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.util.GsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileHistoryInfo extends YunData {
    @SerializedName("id")
    @Expose
    public final String id;
    @SerializedName("groupid")
    @Expose
    public final String groupid;
    @SerializedName("parentid")
    @Expose
    public final String parentid;
    @SerializedName("fileid")
    @Expose
    public final String fileid;
    @SerializedName("fname")
    @Expose
    public final String fname;
    @SerializedName("fsize")
    @Expose
    public final long fsize;
    @SerializedName("ftype")
    @Expose
    public final String ftype;
    @SerializedName("fsha")
    @Expose
    public final String fsha;
    @SerializedName("storeid")
    @Expose
    public final String storeid;
    @SerializedName("store")
    @Expose
    public final int store;
    @SerializedName("fver")
    @Expose
    public final long fver;
    @SerializedName("deleted")
    @Expose
    public final boolean deleted;
    @SerializedName("reason")
    @Expose
    public final int reason;
    @SerializedName("creatorId")
    @Expose
    public final String creatorId;
    @SerializedName("creatorName")
    @Expose
    public final String creatorName;
    @SerializedName("creatorAvatar")
    @Expose
    public final String creatorAvatar;
    @SerializedName("creatorCorpid")
    @Expose
    public final String creatorCorpid;
    @SerializedName("modifierId")
    @Expose
    public final String modifierId;
    @SerializedName("modifierName")
    @Expose
    public final String modifierName;
    @SerializedName("modifierAvatar")
    @Expose
    public final String modifierAvatar;
    @SerializedName("modifierCorpid")
    @Expose
    public final String modifierCorpid;
    /**
     * Not final, because it is assigned only when tag_info is present and parses; otherwise it
     * stays null.
     */
    @SerializedName("tag_info")
    @Expose
    public HistoryTagInfo tagInfo;
    @SerializedName("mtime")
    @Expose
    public final long mtime;

    /**
     * The field reads in this constructor use opt methods, and the tag step catches its own
     * exceptions, so a sparse object still yields an instance.
     */
    public FileHistoryInfo(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        id = jsonObject.optString("id");
        groupid = jsonObject.optString("groupid");
        parentid = jsonObject.optString("parentid");
        fileid = jsonObject.optString("fileid");
        fname = jsonObject.optString("fname");
        fsize = jsonObject.optLong("fsize");
        ftype = jsonObject.optString("ftype");
        fsha = jsonObject.optString("fsha");
        storeid = jsonObject.optString("storeid");
        store = jsonObject.optInt("store");
        fver = jsonObject.optLong("fver");
        deleted = jsonObject.optBoolean("deleted");
        reason = jsonObject.optInt("reason");

        // Example: with {"id":"h1","creator":{"id":"u1","name":"A"}} creatorId is "u1" and
        // creatorName is "A"; without a creator object the top-level keys are used, so creatorId
        // becomes "h1", the history's own id.
        JSONObject tmp = jsonObject.optJSONObject("creator");
        if (tmp == null) {
            tmp = jsonObject;
        }
        creatorId = tmp.optString("id");
        creatorName = tmp.optString("name");
        creatorAvatar = tmp.optString("avatar");
        creatorCorpid = tmp.optString("corpid");

        // Same fallback as for creator; tmp is reused, so this reassignment must come before the
        // modifier fields are read.
        tmp = jsonObject.optJSONObject("modifier");
        if (tmp == null) {
            tmp = jsonObject;
        }
        modifierId = tmp.optString("id");
        modifierName = tmp.optString("name");
        modifierAvatar = tmp.optString("avatar");
        modifierCorpid = tmp.optString("corpid");

        try {
            tmp = jsonObject.optJSONObject("tag_info");
            if (tmp != null) {
                // Passes the nested object's string form to the shared Gson instance; any failure
                // is swallowed and leaves tagInfo null.
                tagInfo = GsonUtil.getInstance().fromJson(tmp.toString(), HistoryTagInfo.class);
            }
        } catch (Exception ignore) {
        }

        mtime = jsonObject.optLong("mtime");
    }

    public static FileHistoryInfo fromJsonObject(final JSONObject jsonObject) throws JSONException {
        return new FileHistoryInfo(jsonObject);
    }
}
