/*
 * Builds an immutable file-metadata record from an org.json object: ids, name, size, type, times,
 * version, hash, a user nickname, creator and modifier records, and link identifiers. Scalar
 * fields use lenient getters, so a missing number becomes 0 and missing text becomes an empty
 * string. FileInfoV5 builds one of these from its "fileinfo" object and reads ftype from it to
 * decide whether the entry is a folder.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v3.FileCreatorInfo;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileInfoV5Bean extends YunData {
    private static final long serialVersionUID = -4795424468571075784L;

    @SerializedName("fileid")
    @Expose
    public final long fileId;

    @SerializedName("groupid")
    @Expose
    public final long groupId;

    @SerializedName("parentid")
    @Expose
    public final long parentId;

    @SerializedName("fname")
    @Expose
    public final String fname;

    @SerializedName("fsize")
    @Expose
    public final long fsize;

    @SerializedName("ftype")
    @Expose
    public final String ftype;

    @SerializedName("ctime")
    @Expose
    public final long ctime;

    @SerializedName("mtime")
    @Expose
    public final long mtime;

    @SerializedName("fver")
    @Expose
    public final int fver;

    @SerializedName("fsha")
    @Expose
    public final String fsha;

    @SerializedName("user_nickname")
    @Expose
    public final String user_nickname;

    @SerializedName("creator")
    @Expose
    public final FileCreatorInfo creator;

    @SerializedName("modifier")
    @Expose
    public final FileCreatorInfo modifier;

    @SerializedName("linkgroupid")
    @Expose
    public final long linkGroupId;

    @SerializedName("link_id")
    @Expose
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
        // fver is read as an int, unlike the other numeric fields, which are read as longs.
        this.fver = json.optInt("fver");
        this.fsha = json.optString("fsha");
        this.user_nickname = json.optString("user_nickname");

        // Creator and modifier are parsed only when their keys hold objects; otherwise they stay
        // null, so callers must check them before dereferencing.
        JSONObject creatorJsonObject = json.optJSONObject("creator");
        this.creator = creatorJsonObject != null ? FileCreatorInfo.fromJsonObject(creatorJsonObject) : null;

        JSONObject modifierJsonObject = json.optJSONObject("modifier");
        this.modifier = modifierJsonObject != null ? FileCreatorInfo.fromJsonObject(modifierJsonObject) : null;

        this.linkGroupId = json.optLong("linkgroupid");
        this.linkId = json.optString("link_id");
    }

    /**
     * Returns null for null input. Otherwise, any JSONException declared by the constructor
     * propagates to the caller.
     */
    public static FileInfoV5Bean fromJsonObject(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        return new FileInfoV5Bean(json);
    }
}
