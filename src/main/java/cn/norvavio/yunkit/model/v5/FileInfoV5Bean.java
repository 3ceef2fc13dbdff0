package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v3.FileCreatorInfo;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * File metadata. Missing numbers become 0 and missing strings become empty; only creator and
 * modifier can be null.
 */
public class FileInfoV5Bean extends YunData {
    private static final long serialVersionUID = -4795424468571075784L;

    @SerializedKey("fileid")
    @Exported
    public final long fileId;

    @SerializedKey("groupid")
    @Exported
    public final long groupId;

    @SerializedKey("parentid")
    @Exported
    public final long parentId;

    @SerializedKey("fname")
    @Exported
    public final String fname;

    @SerializedKey("fsize")
    @Exported
    public final long fsize;

    @SerializedKey("ftype")
    @Exported
    public final String ftype;

    @SerializedKey("ctime")
    @Exported
    public final long ctime;

    @SerializedKey("mtime")
    @Exported
    public final long mtime;

    @SerializedKey("fver")
    @Exported
    public final int fver;

    @SerializedKey("fsha")
    @Exported
    public final String fsha;

    @SerializedKey("user_nickname")
    @Exported
    public final String user_nickname;

    @SerializedKey("creator")
    @Exported
    public final FileCreatorInfo creator;

    @SerializedKey("modifier")
    @Exported
    public final FileCreatorInfo modifier;

    @SerializedKey("linkgroupid")
    @Exported
    public final long linkGroupId;

    @SerializedKey("link_id")
    @Exported
    public final String linkId;

    public FileInfoV5Bean(JSONObject json) throws JSONException {
        super(json);
        this.fileId = json.optLong("fileid");
        this.groupId = json.optLong("groupid");
        this.parentId = json.optLong("parentid");
        this.fname = json.optString("fname");
        this.fsize = json.optLong("fsize");
        this.ftype = json.optString("ftype");
        this.ctime = json.optLong("ctime");
        this.mtime = json.optLong("mtime");
        this.fver = json.optInt("fver");
        this.fsha = json.optString("fsha");
        this.user_nickname = json.optString("user_nickname");

        // Read only when the value is a JSON object; any other value leaves creator null.
        JSONObject creatorJsonObject = json.optJSONObject("creator");
        this.creator = creatorJsonObject != null ? FileCreatorInfo.fromJsonObject(creatorJsonObject) : null;

        JSONObject modifierJsonObject = json.optJSONObject("modifier");
        this.modifier = modifierJsonObject != null ? FileCreatorInfo.fromJsonObject(modifierJsonObject) : null;

        this.linkGroupId = json.optLong("linkgroupid");
        this.linkId = json.optString("link_id");
    }

    /**
     * A null object yields null, unlike FileInfoV5.fromJsonObject, which has no null check.
     */
    public static FileInfoV5Bean fromJsonObject(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        return new FileInfoV5Bean(json);
    }
}
